package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.PackCategory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pack category reply: {"status", "msg", "data": [{"id", "name"}]}. Returns null for
 * anything it can't read, a failed reply, or one with no categories.
 */
public final class PackCategoryParser {

	private PackCategoryParser() {
	}

	public static List<PackCategory> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<PackCategory> list = new ArrayList<PackCategory>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new PackCategory(item.getString("id"), item.getString("name")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
