package com.lorvora.selfcare.model;

/**
 * One IDD pack of a category: its id, name, price and description.
 */
public class Pack {

	private final String id;
	private final String name;
	private final String price;
	private final String description;

	public Pack(String id, String name, String price, String description) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getDescription() {
		return description;
	}
}
