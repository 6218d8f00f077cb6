/*
 * Part of the self-care server stand-in: a postpaid account's billing information, its bills and
 * the download of one bill (a plain-text statement built from the bill's data, sent as Base64).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class BillingEndpoints {

	private BillingEndpoints() {
	}

	static void register(StubServer server) {
		server.register("service/billing/getBillingInformation", (s, p) -> {
			String number = p.get("infocus_no");
			if (BaseEndpoints.subscriber(s, number) == null) {
				return StubServer.fail("The number " + number + " is not registered.");
			}
			JSONObject info = s.data().getJSONObject("billing_info").optJSONObject(number);
			if (info == null) {
				return StubServer.fail("No billing information for " + number + ".");
			}
			JSONObject reply = new JSONObject(info.toString());
			// A COCP account has no credit limit of its own.
			if ("1".equals(p.get("is_cocp"))) {
				reply.remove("credit_limit");
			}
			return StubServer.ok(reply);
		});
		server.register("service/billing/get-history", (s, p) -> {
			String number = p.get("infocus_no");
			if (BaseEndpoints.subscriber(s, number) == null) {
				return StubServer.fail("The number " + number + " is not registered.");
			}
			JSONArray bills = s.data().getJSONObject("bills").optJSONArray(number);
			if (bills == null || bills.length() == 0) {
				return StubServer.fail("No bills for " + number + ".");
			}
			return StubServer.ok(bills);
		});
		server.register("service/billing/download-bill", (s, p) -> {
			JSONObject bill = bill(s, p.get("infocus_no"), p.get("bill_id"));
			if (bill == null) {
				return StubServer.fail("Bill " + p.get("bill_id") + " not found.");
			}
			String statement = "Bill " + bill.getString("bill_id") + "\n"
					+ "Account: " + bill.getString("account_no") + "\n"
					+ "Number: " + p.get("infocus_no") + "\n"
					+ "Date: " + bill.getString("bill_date") + "\n"
					+ "Period: " + bill.getString("period") + "\n"
					+ "Amount: " + bill.getString("amount") + "\n"
					+ "Copy sent to: " + p.get("email") + "\n";
			return StubServer.ok(new JSONObject()
					.put("file_name", "bill-" + bill.getString("bill_id") + ".txt")
					.put("content", Base64.getEncoder().encodeToString(statement.getBytes(StandardCharsets.UTF_8))));
		});
	}

	/** The bill of a number's account with this id, or null. */
	private static JSONObject bill(StubServer server, String number, String billId) throws Exception {
		JSONArray bills = number == null ? null : server.data().getJSONObject("bills").optJSONArray(number);
		for (int i = 0; bills != null && i < bills.length(); i++) {
			if (bills.getJSONObject(i).getString("bill_id").equals(billId)) {
				return bills.getJSONObject(i);
			}
		}
		return null;
	}
}
