package com.lorvora.selfcare.parser;

import android.content.Context;

import com.lorvora.selfcare.model.RoamingRate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a region's roaming rates reply: {"status", "msg", "data": [{"name", "flag", "local",
 * "home", "incoming", "sms"}]}. Returns null for anything it can't read, a failed reply or no rates.
 */
public final class RoamingRatesParser {

	private RoamingRatesParser() {
	}

	public static ArrayList<RoamingRate> parse(String response, Context context) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			ArrayList<RoamingRate> list = countries(reply.getJSONArray("data"));
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}

	/** The countries of a JSON array, each with its flag name and rates. */
	static ArrayList<RoamingRate> countries(JSONArray data) throws Exception {
		ArrayList<RoamingRate> list = new ArrayList<RoamingRate>();
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.getJSONObject(i);
			list.add(new RoamingRate(item.getString("name"), item.getString("flag"), item.getString("local"),
					item.getString("home"), item.getString("incoming"), item.getString("sms")));
		}
		return list;
	}
}
