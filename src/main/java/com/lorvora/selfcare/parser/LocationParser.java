package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.DistrictResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the districts reply: {"status", "msg", "data": [{"id", "name"}]}. Returns null for
 * anything it can't read, or a failed reply.
 */
public final class LocationParser {

	private LocationParser() {
	}

	public static List<DistrictResult> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<DistrictResult> list = new ArrayList<DistrictResult>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new DistrictResult(item.getString("id"), item.getString("name")));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
