/*
 * Immutable holder for one shop; latitude and longitude stay as unchecked strings, so code that
 * places the shop on a map must parse them and deal with non-numeric text.
 */
package com.lorvora.selfcare.model;

/**
 * One shop: name, address, phone and where it is on the map.
 */
public class ShopResult {

	private final String name;
	private final String address;
	private final String phone;
	private final String latitude;
	private final String longitude;

	public ShopResult(String name, String address, String phone, String latitude, String longitude) {
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
