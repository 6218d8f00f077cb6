package com.lorvora.selfcare.model;

/**
 * The sync reply: whether the server stored the details and asks the app to clear them.
 */
public class SyncStatus {

	private final boolean clearRequired;

	public SyncStatus(boolean clearRequired) {
		this.clearRequired = clearRequired;
	}

	public boolean isClearRequired() {
		return clearRequired;
	}
}
