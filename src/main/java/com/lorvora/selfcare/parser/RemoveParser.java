package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.RemoveResult;

import org.json.JSONObject;

/**
 * Reads a reply's {"status", "msg"}. Returns null for anything it can't read.
 */
public final class RemoveParser {

	private RemoveParser() {
	}

	public static RemoveResult parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			return new RemoveResult(reply.getBoolean("status"), reply.optString("msg"));
		} catch (Exception e) {
			return null;
		}
	}
}
