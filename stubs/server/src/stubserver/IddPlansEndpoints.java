/*
 * Part of the self-care server stand-in: the IDD plans, their categories, the packs of a category
 * and the activation of a pack on the number in focus (kept for the run).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class IddPlansEndpoints {

	private IddPlansEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/iddpackage/catmain", (s, p) -> {
			if (BaseEndpoints.subscriber(s, p.get("primary_no")) == null) {
				return StubServer.fail("The number " + p.get("primary_no") + " is not registered.");
			}
			return StubServer.ok(s.data().getJSONArray("idd_pack_categories"));
		});
		server.register("service/iddpackage/products", (s, p) -> {
			if (BaseEndpoints.subscriber(s, p.get("primary_no")) == null) {
				return StubServer.fail("The number " + p.get("primary_no") + " is not registered.");
			}
			JSONArray all = s.data().getJSONArray("idd_packs");
			JSONArray packs = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject pack = all.getJSONObject(i);
				if (pack.getString("cat_id").equals(p.get("catId"))) {
					packs.put(pack);
				}
			}
			return packs.length() == 0 ? StubServer.fail("The category " + p.get("catId") + " has no packs.")
					: StubServer.ok(packs);
		});
		server.register("service/iddpackage/activateproduct", (s, p) -> {
			String number = p.get("infocus_no");
			if (BaseEndpoints.subscriber(s, p.get("primary_no")) == null
					|| BaseEndpoints.subscriber(s, number) == null) {
				return StubServer.fail("The number " + number + " is not registered.");
			}
			JSONArray all = s.data().getJSONArray("idd_packs");
			JSONObject pack = null;
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("id").equals(p.get("id"))) {
					pack = all.getJSONObject(i);
				}
			}
			if (pack == null) {
				return StubServer.fail("The pack " + p.get("id") + " does not exist.");
			}
			JSONObject active = s.data().getJSONObject("idd_active_packs");
			if (!active.has(number)) {
				active.put(number, new JSONArray());
			}
			JSONArray packs = active.getJSONArray(number);
			for (int i = 0; i < packs.length(); i++) {
				if (packs.getString(i).equals(pack.getString("id"))) {
					return StubServer.fail(pack.getString("name") + " is already active on " + number + ".");
				}
			}
			packs.put(pack.getString("id"));
			return StubServer.ok(JSONObject.NULL).put("msg", pack.getString("name") + " was activated on " + number + ".");
		});
	}
}
