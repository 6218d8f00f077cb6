package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.TownResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the shop types reply: {"status", "msg", "data": [{"type", "name", "pre", "post"}]}, a
 * missing or null pre/post read as "null". Returns null for anything it can't read, or a failed
 * reply.
 */
public final class TownParser {

	private TownParser() {
	}

	public static List<TownResult> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<TownResult> list = new ArrayList<TownResult>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new TownResult(item.getString("type"), item.getString("name"),
						word(item, "pre"), word(item, "post")));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	private static String word(JSONObject item, String key) {
		return item.isNull(key) || item.optString(key).isEmpty() ? "null" : item.optString(key);
	}
}
