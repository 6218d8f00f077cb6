package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.BillingHistoryResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the billing history reply: {"status", "msg", "data": [{"bill_id", "bill_date", "period",
 * "account_no", "amount"}]}. Returns null for anything it can't read, or a success with no bills.
 */
public final class BillingHistoryParser {

	private BillingHistoryParser() {
	}

	public static List<BillingHistoryResult> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<BillingHistoryResult> list = new ArrayList<BillingHistoryResult>();
			if (!status) {
				list.add(new BillingHistoryResult(false, message, null, null, null, null, null));
				return list;
			}
			JSONArray data = reply.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new BillingHistoryResult(true, message, item.getString("bill_id"), item.getString("bill_date"),
						item.getString("period"), item.getString("account_no"), item.getString("amount")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
