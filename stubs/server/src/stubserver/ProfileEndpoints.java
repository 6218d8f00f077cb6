/*
 * Part of the self-care server stand-in: My Profile, the connections of a primary number (data
 * "connections"), the switch of the number in focus (kept in "in_focus" for the run) and the
 * removal of a connection (changes "connections" for the run).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileEndpoints {

	private ProfileEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/secondary-con/secondary-view", (s, p) -> {
			String primary = p.get("primary_no");
			if (BaseEndpoints.subscriber(s, primary) == null) {
				return StubServer.fail("The number " + primary + " is not registered.");
			}
			JSONArray list = new JSONArray().put(row(s, primary));
			JSONArray connections = connections(s, primary);
			for (int i = 0; i < connections.length(); i++) {
				list.put(row(s, connections.getString(i)));
			}
			return StubServer.ok(list);
		});
		server.register("service/secondary-con/switch", (s, p) -> {
			String primary = p.get("primary_no");
			String number = p.get("secondary_number");
			if (number == null || !(number.equals(primary) || indexOf(connections(s, primary), number) >= 0)) {
				return StubServer.fail("The number " + number + " is not a connection of " + primary + ".");
			}
			s.data().getJSONObject("in_focus").put(primary, number);
			return StubServer.ok(JSONObject.NULL).put("msg", "You are now using " + number + ".");
		});
		server.register("service/secondary-con/remove", (s, p) -> {
			String primary = p.get("primary_no");
			String number = p.get("secondary_number");
			JSONArray connections = connections(s, primary);
			int index = indexOf(connections, number);
			if (index < 0) {
				return StubServer.fail("The number " + number + " is not a connection of " + primary + ".");
			}
			connections.remove(index);
			if (number.equals(s.data().getJSONObject("in_focus").optString(primary, null))) {
				s.data().getJSONObject("in_focus").put(primary, primary);
			}
			return StubServer.ok(JSONObject.NULL).put("msg", "The connection " + number + " was removed.");
		});
	}

	/** The connection numbers of a primary number (empty when it has none). */
	private static JSONArray connections(StubServer server, String primary) throws Exception {
		JSONObject all = server.data().getJSONObject("connections");
		if (primary != null && !all.has(primary)) {
			all.put(primary, new JSONArray());
		}
		return primary == null ? new JSONArray() : all.getJSONArray(primary);
	}

	private static int indexOf(JSONArray numbers, String number) throws Exception {
		for (int i = 0; i < numbers.length(); i++) {
			if (numbers.getString(i).equals(number)) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject row(StubServer server, String number) throws Exception {
		JSONObject subscriber = BaseEndpoints.subscriber(server, number);
		return new JSONObject().put("msisdn", number).put("platform", subscriber.getString("platform"))
				.put("is_cocp", subscriber.optString("is_cocp", "0"));
	}
}
