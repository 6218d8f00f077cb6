package com.lorvora.selfcare.model;

/**
 * An element of the roaming regions reply: the first one carries status, message and whether
 * there are regions; each one after it is a region (id and name).
 */
public class RoamingRegionResult {

	private final boolean success;
	private final boolean regions;
	private final String message;
	private final String id;
	private final String name;

	public RoamingRegionResult(boolean success, boolean regions, String message, String id, String name) {
		this.success = success;
		this.regions = regions;
		this.message = message;
		this.id = id;
		this.name = name;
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

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
