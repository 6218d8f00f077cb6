package com.lorvora.selfcare.model;

/**
 * One IDD pack category of the reply: its id and name.
 */
public class PackCategory {

	private final String id;
	private final String name;

	public PackCategory(String id, String name) {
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
