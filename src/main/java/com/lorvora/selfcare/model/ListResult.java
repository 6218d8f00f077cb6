package com.lorvora.selfcare.model;

/**
 * One connection of the profile reply; a failed reply is a single entry carrying status and
 * message.
 */
public class ListResult {

	private final boolean success;
	private final String message;
	private final String msisdn;
	private final String platform;
	private final String platformName;
	private final String isCocp;

	public ListResult(boolean success, String message, String msisdn, String platform, String platformName,
			String isCocp) {
		this.success = success;
		this.message = message;
		this.msisdn = msisdn;
		this.platform = platform;
		this.platformName = platformName;
		this.isCocp = isCocp;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public String getMsisdn() {
		return msisdn;
	}

	/** "1" prepaid, "2" postpaid. */
	public String getPlatform() {
		return platform;
	}

	/** Prepaid or Postpaid, in the app's language. */
	public String getPlatformName() {
		return platformName;
	}

	public String getIsCocp() {
		return isCocp;
	}
}
