package com.lorvora.selfcare.parser;

import android.app.Activity;

import com.lorvora.selfcare.model.RateItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the IDD rates reply: {"status", "msg", "data": [{"name", "flag", "rate"}]}. Returns null
 * for a failed reply or anything it can't read.
 */
public final class IddRatesParser {

	private IddRatesParser() {
	}

	public static ArrayList<RateItem> parse(String response, Activity activity) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			ArrayList<RateItem> list = new ArrayList<RateItem>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new RateItem(item.getString("name"), item.optString("flag"), item.getString("rate")));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
