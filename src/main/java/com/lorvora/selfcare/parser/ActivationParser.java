package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.ActivationResult;

import org.json.JSONObject;

/**
 * Reads the activation reply: {"status", "msg", "data"}; its message is shown whether the server
 * activated the pack or refused it. Returns null for anything it can't read.
 */
public final class ActivationParser {

	private ActivationParser() {
	}

	public static ActivationResult parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			reply.getBoolean("status");
			return new ActivationResult(reply.getString("msg"));
		} catch (Exception e) {
			return null;
		}
	}
}
