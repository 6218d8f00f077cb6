package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.ShopResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the shops reply: {"status", "msg", "data": [{"name", "address", "phone", "latitude",
 * "longitude"}]}. Returns null for anything it can't read, or a failed reply.
 */
public final class ShopParser {

	private ShopParser() {
	}

	public static List<ShopResult> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<ShopResult> list = new ArrayList<ShopResult>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new ShopResult(item.getString("name"), item.getString("address"), item.getString("phone"),
						item.getString("latitude"), item.getString("longitude")));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
