package com.lorvora.selfcare.parser;

import android.content.Context;

import com.lorvora.selfcare.R;
import com.lorvora.selfcare.model.ListResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the connections reply: {"status", "msg", "data": [{"msisdn", "platform", "is_cocp"}]},
 * the primary number first. Returns null for anything it can't read, or a success with no
 * connections.
 */
public final class SecondaryListParser {

	private SecondaryListParser() {
	}

	public static List<ListResult> parse(String response, Context context) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<ListResult> list = new ArrayList<ListResult>();
			if (!status) {
				list.add(new ListResult(false, message, null, null, null, null));
				return list;
			}
			JSONArray data = reply.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				String platform = item.getString("platform");
				String name = context.getString("2".equals(platform) ? R.string.activity_switchview_postpaid
						: R.string.activity_switchview_prepaid);
				list.add(new ListResult(true, message, item.getString("msisdn"), platform, name,
						item.optString("is_cocp", "0")));
			}
			return list.isEmpty() ? null : list;
		} catch (Exception e) {
			return null;
		}
	}
}
