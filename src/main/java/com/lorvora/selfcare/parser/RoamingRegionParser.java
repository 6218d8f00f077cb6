package com.lorvora.selfcare.parser;

import android.content.Context;

import com.lorvora.selfcare.R;
import com.lorvora.selfcare.RegionData;
import com.lorvora.selfcare.model.RoamingRate;
import com.lorvora.selfcare.model.RoamingRegionResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the roaming regions reply: {"status", "msg", "data": [{"id", "name", "countries": [...]}]}.
 * The first element of the list carries status, message and whether there are regions; the
 * regions follow. Fills RegionData.regions with every country. Returns null for anything it
 * can't read.
 */
public final class RoamingRegionParser {

	private RoamingRegionParser() {
	}

	public static List<RoamingRegionResult> parse(String response, Context context) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<RoamingRegionResult> list = new ArrayList<RoamingRegionResult>();
			if (!status) {
				list.add(new RoamingRegionResult(false, false, message, null, null));
				return list;
			}
			JSONArray data = reply.getJSONArray("data");
			ArrayList<RoamingRate> countries = new ArrayList<RoamingRate>();
			List<RoamingRegionResult> regions = new ArrayList<RoamingRegionResult>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				regions.add(new RoamingRegionResult(true, true, message, item.getString("id"), item.getString("name")));
				countries.addAll(RoamingRatesParser.countries(item.getJSONArray("countries")));
			}
			if (regions.isEmpty() && message.isEmpty()) {
				message = context.getString(R.string.error_roaming_data_not_found);
			}
			list.add(new RoamingRegionResult(true, !regions.isEmpty(), message, null, null));
			list.addAll(regions);
			RegionData.regions.clear();
			RegionData.regions.addAll(countries);
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
