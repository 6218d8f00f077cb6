package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.RegistrationResult;

import org.json.JSONObject;

/**
 * Reads the registration reply: {"status", "msg", "data": {"code"}}. Returns null for anything it
 * can't read.
 */
public final class RegistrationParser {

	private RegistrationParser() {
	}

	public static RegistrationResult parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			boolean status = reply.getBoolean("status");
			String message = reply.optString("msg");
			if (!status) {
				return new RegistrationResult(false, null, message);
			}
			return new RegistrationResult(true, reply.getJSONObject("data").getString("code"), message);
		} catch (Exception e) {
			return null;
		}
	}
}
