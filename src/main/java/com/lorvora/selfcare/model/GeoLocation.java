package com.lorvora.selfcare.model;

/**
 * One outlet of the geo-code reply with its coordinates; a failed reply is a single entry carrying
 * status and message.
 */
public class GeoLocation {

	private final boolean success;
	private final String message;
	private final String name;
	private final String latitude;
	private final String longitude;

	public GeoLocation(boolean success, String message, String name, String latitude, String longitude) {
		this.success = success;
		this.message = message;
		this.name = name;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
