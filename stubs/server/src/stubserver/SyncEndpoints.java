/*
 * Part of the self-care server stand-in: the background sync's upload of session details, kept
 * per primary number in "data_logs" for the run.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class SyncEndpoints {

	private SyncEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/datalog/writelognew", (s, p) -> {
			String primary = p.get("primary_no");
			String uploaded = p.get("session_data");
			if (BaseEndpoints.subscriber(s, primary) == null) {
				return StubServer.fail("The number " + primary + " is not registered.");
			}
			if (uploaded == null || uploaded.isEmpty()) {
				return StubServer.ok(new JSONObject().put("clear", false));
			}
			JSONArray details = new JSONArray(uploaded);
			JSONObject logs = s.data().getJSONObject("data_logs");
			if (!logs.has(primary)) {
				logs.put(primary, new JSONArray());
			}
			for (int i = 0; i < details.length(); i++) {
				logs.getJSONArray(primary).put(details.getJSONObject(i));
			}
			return StubServer.ok(new JSONObject().put("clear", true));
		});
	}
}
