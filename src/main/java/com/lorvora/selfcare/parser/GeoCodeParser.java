package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.GeoLocation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the geo-code reply: {"status", "msg", "data": [{"name", "latitude", "longitude"}]}.
 * Leaves out an outlet whose coordinates are not numbers, since the maps parse every saved one.
 * Returns null for anything it can't read, a failed status, or a success with no outlets.
 */
public final class GeoCodeParser {

	private GeoCodeParser() {
	}

	public static List<GeoLocation> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<GeoLocation> list = new ArrayList<GeoLocation>();
			if (!status) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				try {
					Double.parseDouble(item.getString("latitude"));
					Double.parseDouble(item.getString("longitude"));
				} catch (NumberFormatException e) {
					continue;
				}
				list.add(new GeoLocation(true, message, item.getString("name"), item.getString("latitude"),
						item.getString("longitude")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
