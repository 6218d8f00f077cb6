package com.lorvora.selfcare.model;

/**
 * The registration reply: status, message and the server's code ("1" a new registration).
 */
public class RegistrationResult {

	private final boolean success;
	private final String code;
	private final String message;

	public RegistrationResult(boolean success, String code, String message) {
		this.success = success;
		this.code = code;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
