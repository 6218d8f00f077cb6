package com.lorvora.selfcare.model;

/**
 * An IDD region of the region reply: its id and name.
 */
public class Region {

	private final String id;
	private final String name;

	public Region(String id, String name) {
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
