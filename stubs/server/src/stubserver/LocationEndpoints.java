/*
 * Part of the self-care server stand-in: the store locator's districts, the shop types of a
 * district and the shops of a type, named in the language asked for where the data has it.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class LocationEndpoints {

	private LocationEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/location/getall", (s, p) -> {
			JSONArray out = new JSONArray();
			JSONArray districts = s.data().getJSONArray("location_districts");
			for (int i = 0; i < districts.length(); i++) {
				JSONObject d = districts.getJSONObject(i);
				out.put(new JSONObject().put("id", d.getString("id")).put("name", text(d, "name", p)));
			}
			return StubServer.ok(out);
		});
		server.register("service/airtelshoptypes/gettypes", (s, p) -> {
			if (p.get("town_id") == null) {
				return StubServer.fail("town_id is required.");
			}
			JSONArray out = new JSONArray();
			JSONArray types = s.data().getJSONObject("location_shop_types").optJSONArray(p.get("town_id"));
			for (int i = 0; types != null && i < types.length(); i++) {
				JSONObject t = types.getJSONObject(i);
				out.put(new JSONObject().put("type", t.getString("type")).put("name", text(t, "name", p))
						.put("pre", text(t, "pre", p)).put("post", text(t, "post", p)));
			}
			return StubServer.ok(out);
		});
		server.register("service/airtelshoptypes/getdata", (s, p) -> {
			if (p.get("town_id") == null || p.get("type") == null) {
				return StubServer.fail("town_id and type are required.");
			}
			JSONArray out = new JSONArray();
			JSONObject town = s.data().getJSONObject("location_shops").optJSONObject(p.get("town_id"));
			JSONArray shops = town == null ? null : town.optJSONArray(p.get("type"));
			for (int i = 0; shops != null && i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				JSONObject row = new JSONObject();
				for (String key : new String[] {"name", "address", "phone", "latitude", "longitude"}) {
					row.put(key, text(shop, key, p));
				}
				out.put(row);
			}
			return StubServer.ok(out);
		});
	}

	/** A field that is plain text, or text by language ("en", "si", "ta"; English where the asked one is missing). */
	private static Object text(JSONObject item, String key, Map<String, String> params) throws Exception {
		Object value = item.opt(key);
		if (value instanceof JSONObject) {
			JSONObject byLang = (JSONObject) value;
			String lang = params.get("lang");
			value = byLang.has(String.valueOf(lang)) ? byLang.get(lang) : byLang.opt("en");
		}
		return value == null ? JSONObject.NULL : value;
	}
}
