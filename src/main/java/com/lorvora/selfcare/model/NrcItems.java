package com.lorvora.selfcare.model;

/**
 * The non-recurring charges of a postpaid connection: a name and an amount each.
 */
public final class NrcItems {

	public static final String[][] items = {
			{"New connection", "Rs. 500.00"},
			{"SIM replacement", "Rs. 250.00"},
			{"Number change", "Rs. 1,000.00"},
			{"Ownership transfer", "Rs. 750.00"},
			{"Itemised bill copy", "Rs. 100.00"},
			{"Reconnection", "Rs. 300.00"}
	};

	private NrcItems() {
	}
}
