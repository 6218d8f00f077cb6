package com.lorvora.selfcare.parser;

import android.app.Activity;

import com.lorvora.selfcare.SelectedRegions;
import com.lorvora.selfcare.model.RateItem;
import com.lorvora.selfcare.model.Region;
import com.lorvora.selfcare.model.RegionResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the IDD region reply: {"status", "msg", "data": [{"id", "name", "countries": [{"name",
 * "flag", "rate"}]}]}. Returns a RegionResponse followed by the regions, and puts every country
 * into SelectedRegions.items; null for anything it can't read.
 */
public final class RegionParser {

	private RegionParser() {
	}

	public static List<Object> parse(String response, Activity activity) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			List<Object> list = new ArrayList<Object>();
			if (!status) {
				list.add(new RegionResponse(false, false, message));
				return list;
			}
			JSONArray data = reply.getJSONArray("data");
			List<RateItem> countries = new ArrayList<RateItem>();
			list.add(new RegionResponse(true, data.length() > 0, message));
			for (int i = 0; i < data.length(); i++) {
				JSONObject region = data.getJSONObject(i);
				list.add(new Region(region.getString("id"), region.getString("name")));
				JSONArray rates = region.getJSONArray("countries");
				for (int j = 0; j < rates.length(); j++) {
					JSONObject country = rates.getJSONObject(j);
					countries.add(new RateItem(country.getString("name"), country.optString("flag"),
							country.getString("rate")));
				}
			}
			SelectedRegions.items.clear();
			SelectedRegions.items.addAll(countries);
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
