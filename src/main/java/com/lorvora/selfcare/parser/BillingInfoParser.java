package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.BillingInfoResult;

import org.json.JSONObject;

/**
 * Reads the billing information reply: {"status", "msg", "data": {"end_date", "credit_limit"
 * (optional), "start_date", "starting_address", "bill_accno", "bill_amount"}}. Returns null for
 * anything it can't read.
 */
public final class BillingInfoParser {

	private BillingInfoParser() {
	}

	public static BillingInfoResult parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			if (!status) {
				return new BillingInfoResult(false, message, null, null, null, null, null, null);
			}
			JSONObject data = reply.getJSONObject("data");
			String creditLimit = data.isNull("credit_limit") ? null : data.getString("credit_limit");
			return new BillingInfoResult(true, message, data.getString("end_date"), creditLimit,
					data.getString("start_date"), data.getString("starting_address"), data.getString("bill_accno"),
					data.getString("bill_amount"));
		} catch (Exception e) {
			return null;
		}
	}
}
