package com.lorvora.selfcare.model;

/**
 * Head of a parsed region reply: its status, whether it holds regions, and the server message.
 */
public class RegionResponse {

	private final boolean success;
	private final boolean regions;
	private final String message;

	public RegionResponse(boolean success, boolean regions, String message) {
		this.success = success;
		this.regions = regions;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean hasRegions() {
		return regions;
	}

	public String getMessage() {
		return message;
	}
}
