/*
 * Part of the self-care server stand-in: the outlets with their coordinates for the maps.
 */
package stubserver;

import org.json.JSONArray;

final class MapsEndpoints {

	private MapsEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/geo-code/get-geo-code", (s, p) -> {
			JSONArray outlets = s.data().optJSONArray("geo_locations");
			return StubServer.ok(outlets == null ? new JSONArray() : outlets);
		});
	}
}
