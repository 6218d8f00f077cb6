/*
 * Part of the self-care server stand-in: the roaming regions and each region's prepaid and
 * postpaid roaming rates, from "roaming_regions" of the data file.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class InfoServiceEndpoints {

	private InfoServiceEndpoints() {
	}

	static void register(StubServer server) {
		// Every region with its countries, at the rates of the request's platform ("1" prepaid).
		server.register("service/roming/getallregions", (s, p) -> {
			String rates = "1".equals(p.get("platform")) ? "prepaid" : "postpaid";
			JSONArray regions = s.data().getJSONArray("roaming_regions");
			JSONArray out = new JSONArray();
			for (int i = 0; i < regions.length(); i++) {
				JSONObject region = regions.getJSONObject(i);
				out.put(new JSONObject().put("id", region.getString("id")).put("name", region.getString("name"))
						.put("countries", countries(region, rates)));
			}
			JSONObject reply = StubServer.ok(out);
			return out.length() == 0 ? reply.put("msg", "No roaming regions are available at the moment.") : reply;
		});
		server.register("service/roming/getprepaidroaming", (s, p) -> rates(s, p.get("region_id"), "prepaid"));
		server.register("service/roming/getpostpaidroaming", (s, p) -> rates(s, p.get("region_id"), "postpaid"));
	}

	/** The countries of a region at its prepaid or postpaid rates, or a failure for an unknown region. */
	private static JSONObject rates(StubServer server, String regionId, String rates) throws Exception {
		JSONArray regions = server.data().getJSONArray("roaming_regions");
		for (int i = 0; i < regions.length(); i++) {
			JSONObject region = regions.getJSONObject(i);
			if (region.getString("id").equals(regionId)) {
				return StubServer.ok(countries(region, rates));
			}
		}
		return StubServer.fail("No roaming rates for region " + regionId + ".");
	}

	/** Each country as {name, flag, local, home, incoming, sms} at the chosen rates. */
	private static JSONArray countries(JSONObject region, String rates) throws Exception {
		JSONArray countries = region.getJSONArray("countries");
		JSONArray out = new JSONArray();
		for (int i = 0; i < countries.length(); i++) {
			JSONObject country = countries.getJSONObject(i);
			JSONObject r = country.getJSONObject(rates);
			out.put(new JSONObject().put("name", country.getString("name")).put("flag", country.getString("flag"))
					.put("local", r.getString("local")).put("home", r.getString("home"))
					.put("incoming", r.getString("incoming")).put("sms", r.getString("sms")));
		}
		return out;
	}
}
