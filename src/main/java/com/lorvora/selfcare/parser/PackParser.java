package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.Pack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the packs of a category: {"status", "msg", "data": [{"id", "name", "price",
 * "description"}]}. Returns null for anything it can't read, a failed reply, or one with no packs.
 */
public final class PackParser {

	private PackParser() {
	}

	public static List<Pack> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<Pack> list = new ArrayList<Pack>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new Pack(item.getString("id"), item.getString("name"), item.getString("price"),
						item.getString("description")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
