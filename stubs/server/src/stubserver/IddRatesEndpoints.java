/*
 * Part of the self-care server stand-in: the IDD rate regions and their countries' rates, by
 * platform ("1" prepaid: standard or recharge based rate_type; "2" postpaid).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class IddRatesEndpoints {

	private IddRatesEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/idd/getallregions", (s, p) -> {
			if (BaseEndpoints.subscriber(s, p.get("primary_no")) == null) {
				return StubServer.fail("The number " + p.get("primary_no") + " is not registered.");
			}
			JSONArray regions = new JSONArray();
			JSONArray all = s.data().getJSONArray("idd_regions");
			for (int i = 0; i < all.length(); i++) {
				JSONObject region = all.getJSONObject(i);
				JSONArray countries = rates(region, p);
				if (countries.length() > 0) {
					regions.put(new JSONObject().put("id", region.getString("id"))
							.put("name", region.getString("name")).put("countries", countries));
				}
			}
			if (regions.length() == 0) {
				return StubServer.ok(regions).put("msg", "IDD rates are not available for your connection at present.");
			}
			return StubServer.ok(regions);
		});
		StubServer.Endpoint regionRates = (s, p) -> {
			if (BaseEndpoints.subscriber(s, p.get("primary_no")) == null) {
				return StubServer.fail("The number " + p.get("primary_no") + " is not registered.");
			}
			JSONArray all = s.data().getJSONArray("idd_regions");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("id").equals(p.get("regId"))) {
					return StubServer.ok(rates(all.getJSONObject(i), p));
				}
			}
			return StubServer.fail("No IDD rates for region " + p.get("regId") + ".");
		};
		server.register("service/idd/getprepaididdrates", regionRates);
		server.register("service/idd/getiddrates", regionRates);
	}

	/**
	 * The region's countries that have a rate for the request's platform, each with that rate: the
	 * postpaid one, or the prepaid one of rate_type ("1" standard, "2" recharge based; both when
	 * none is given).
	 */
	private static JSONArray rates(JSONObject region, Map<String, String> p) throws Exception {
		JSONArray countries = region.getJSONArray("countries");
		JSONArray out = new JSONArray();
		for (int i = 0; i < countries.length(); i++) {
			JSONObject c = countries.getJSONObject(i);
			String rate;
			if (!"1".equals(p.get("platform"))) {
				rate = c.optString("postpaid", null);
			} else if ("1".equals(p.get("rate_type"))) {
				rate = c.optString("standard", null);
			} else if ("2".equals(p.get("rate_type"))) {
				rate = c.optString("recharge", null);
			} else if (c.has("standard") && c.has("recharge")) {
				rate = "Standard " + c.getString("standard") + ", recharge based " + c.getString("recharge");
			} else {
				rate = null;
			}
			if (rate != null) {
				out.put(new JSONObject().put("name", c.getString("name")).put("flag", c.getString("flag"))
						.put("rate", rate));
			}
		}
		return out;
	}
}
