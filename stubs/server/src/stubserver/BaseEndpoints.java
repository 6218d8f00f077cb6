/*
 * Part of the self-care server stand-in: the subscriber lookup the endpoints share, the balances,
 * and the registration of every area's endpoints.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class BaseEndpoints {

	private BaseEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/balance/list", (s, p) -> {
			JSONObject subscriber = subscriber(s, p.get("infocus_no"));
			if (subscriber == null) {
				return StubServer.fail("The number " + p.get("infocus_no") + " is not registered.");
			}
			JSONArray balances = s.data().getJSONObject("balances").optJSONArray(p.get("infocus_no"));
			return StubServer.ok(balances == null ? new JSONArray() : balances);
		});
	}

	/** The subscriber of a number, or null when the data has none. */
	static JSONObject subscriber(StubServer server, String number) throws Exception {
		return number == null ? null : server.data().getJSONObject("subscribers").optJSONObject(number);
	}
}
