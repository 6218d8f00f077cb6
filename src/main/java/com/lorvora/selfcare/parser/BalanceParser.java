package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.BalanceResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the balance reply: {"status", "msg", "data": [{"name", "amount"}]}. Returns null for
 * anything it can't read, or a success with no balances.
 */
public final class BalanceParser {

	private BalanceParser() {
	}

	public static List<BalanceResult> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<BalanceResult> list = new ArrayList<BalanceResult>();
			if (!status) {
				list.add(new BalanceResult(false, message, null, null));
				return list;
			}
			JSONArray data = reply.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new BalanceResult(true, message, item.getString("name"), item.getString("amount")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
