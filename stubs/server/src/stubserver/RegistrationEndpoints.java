/*
 * Part of the self-care server stand-in: the registration. Sends (keeps) a PIN per number for the
 * run, registers a subscriber, records the first launch and answers the notice of the message
 * window in the subscriber's language.
 */
package stubserver;

import org.json.JSONObject;

import java.util.Random;

final class RegistrationEndpoints {

	private static final String[] PROFILE = {"name", "nic", "platform", "is_cocp", "email", "address", "imsi_no", "alter_no"};

	private RegistrationEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/sms-verifier/sendcode", (s, p) -> {
			String msisdn = p.get("msisdn");
			if (BaseEndpoints.subscriber(s, msisdn) == null) {
				return StubServer.fail("The number " + msisdn + " is not known.");
			}
			JSONObject pins = pins(s);
			if (!pins.has(msisdn)) {
				pins.put(msisdn, String.format("%06d", new Random().nextInt(1000000)));
			}
			return StubServer.ok(new JSONObject().put("status", true).put("msg", "PIN sent to " + msisdn));
		});
		server.register("service/registration/register", (s, p) -> {
			String number = p.get("primary_no");
			JSONObject subscriber = BaseEndpoints.subscriber(s, number);
			if (subscriber == null || !pins(s).has(number)) {
				return StubServer.fail("The number " + number + " is not verified.");
			}
			if (subscriber.optBoolean("registered")) {
				return StubServer.fail("The number " + number + " is already registered.");
			}
			for (String key : PROFILE) {
				if (p.get(key) != null && !p.get(key).isEmpty()) {
					subscriber.put(key, p.get(key));
				}
			}
			subscriber.put("registered", true);
			return StubServer.ok(new JSONObject().put("code", "1"));
		});
		server.register("service/firsttime/launch", (s, p) -> {
			JSONObject subscriber = BaseEndpoints.subscriber(s, p.get("primary_no"));
			if (subscriber == null) {
				return StubServer.fail("The number " + p.get("primary_no") + " is not registered.");
			}
			subscriber.put("device_type", p.get("device_type"));
			return StubServer.ok(new JSONObject().put("status", true));
		});
		server.register("service/firsttime/messagewindow", (s, p) -> {
			JSONObject subscriber = BaseEndpoints.subscriber(s, p.get("primary_no"));
			JSONObject notice = s.data().getJSONObject("notices").optJSONObject(String.valueOf(p.get("lang")));
			if (subscriber == null || notice == null) {
				return StubServer.fail("No notice for " + p.get("primary_no") + " in language " + p.get("lang") + ".");
			}
			JSONObject shown = new JSONObject(notice.toString()).put("email", subscriber.optString("email"));
			return StubServer.ok(new JSONObject().put("status", true).put("data", shown));
		});
	}

	/** The PINs sent this run, by number. */
	private static JSONObject pins(StubServer server) throws Exception {
		if (!server.data().has("sent_pins")) {
			server.data().put("sent_pins", new JSONObject());
		}
		return server.data().getJSONObject("sent_pins");
	}
}
