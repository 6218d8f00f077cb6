package com.lorvora.selfcare.model;

/**
 * The status and message of a reply that carries no data (removal, switch).
 */
public class RemoveResult {

	private final boolean success;
	private final String message;

	public RemoveResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
