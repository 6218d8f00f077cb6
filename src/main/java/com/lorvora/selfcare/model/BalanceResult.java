package com.lorvora.selfcare.model;

/**
 * One balance of the reply; a failed reply is a single entry carrying status and message.
 */
public class BalanceResult {

	private final boolean success;
	private final String message;
	private final String name;
	private final String amount;

	public BalanceResult(boolean success, String message, String name, String amount) {
		this.success = success;
		this.message = message;
		this.name = name;
		this.amount = amount;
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

	public String getAmount() {
		return amount;
	}
}
