package com.lorvora.selfcare.model;

/**
 * The reply to a pack activation: the server's message, for an activation or a refusal alike.
 */
public class ActivationResult {

	private final String message;

	public ActivationResult(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
