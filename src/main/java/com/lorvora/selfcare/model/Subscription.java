package com.lorvora.selfcare.model;

/**
 * One value added service of the reply: its name, description, charge, and whether the number has
 * it.
 */
public class Subscription {

	private final String name;
	private final String description;
	private final String charge;
	private final boolean subscribed;

	public Subscription(String name, String description, String charge, boolean subscribed) {
		this.name = name;
		this.description = description;
		this.charge = charge;
		this.subscribed = subscribed;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getCharge() {
		return charge;
	}

	public boolean isSubscribed() {
		return subscribed;
	}
}
