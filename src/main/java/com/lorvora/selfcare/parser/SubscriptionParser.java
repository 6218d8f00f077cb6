package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.Subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the value added services reply: {"status", "msg", "data": [{"name", "description",
 * "charge", "subscribed"}]}. Returns null for anything it can't read, a failed reply, or one with
 * no services.
 */
public final class SubscriptionParser {

	private SubscriptionParser() {
	}

	public static List<Subscription> parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return null;
			}
			JSONArray data = reply.getJSONArray("data");
			List<Subscription> list = new ArrayList<Subscription>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				list.add(new Subscription(item.getString("name"), item.getString("description"),
						item.getString("charge"), item.getBoolean("subscribed")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
