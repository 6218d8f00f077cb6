package com.lorvora.selfcare.model;

/**
 * One district of the store locator: its id and name.
 */
public class DistrictResult {

	private final String id;
	private final String name;

	public DistrictResult(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
