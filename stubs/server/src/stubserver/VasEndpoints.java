/*
 * Part of the self-care server stand-in: the value added services offered on a platform, with
 * that platform's charge and whether the primary number has each.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class VasEndpoints {

	private VasEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/vas/catmain", (s, p) -> {
			String number = p.get("primary_no");
			String platform = p.get("platform");
			if (BaseEndpoints.subscriber(s, number) == null) {
				return StubServer.fail("The number " + number + " is not registered.");
			}
			JSONArray subscribed = s.data().getJSONObject("vas_subscriptions").optJSONArray(number);
			JSONArray all = s.data().getJSONArray("vas_services");
			JSONArray services = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject service = all.getJSONObject(i);
				JSONObject charges = service.getJSONObject("charges");
				if (platform == null || !charges.has(platform)) {
					continue;
				}
				boolean has = false;
				for (int j = 0; subscribed != null && j < subscribed.length(); j++) {
					has |= subscribed.getString(j).equals(service.getString("id"));
				}
				services.put(new JSONObject().put("id", service.getString("id")).put("name", service.getString("name"))
						.put("description", service.getString("description"))
						.put("charge", charges.getString(platform)).put("subscribed", has));
			}
			return services.length() == 0 ? StubServer.fail("No value added services for platform " + platform + ".")
					: StubServer.ok(services);
		});
	}
}
