package com.lorvora.selfcare.parser;

import com.lorvora.selfcare.model.SyncStatus;

import org.json.JSONObject;

/**
 * Reads the sync reply: {"status", "msg", "data": {"clear": true|false}}; a failed status asks for
 * no clearing. Returns null for anything it can't read.
 */
public final class SyncStatusParser {

	private SyncStatusParser() {
	}

	public static SyncStatus parse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return new SyncStatus(false);
			}
			return new SyncStatus(reply.getJSONObject("data").getBoolean("clear"));
		} catch (Exception e) {
			return null;
		}
	}
}
