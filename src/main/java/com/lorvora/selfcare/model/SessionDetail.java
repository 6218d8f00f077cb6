package com.lorvora.selfcare.model;

/**
 * One stored session detail: a key and its value for a number in focus.
 */
public class SessionDetail {

	private final String infocusNo;
	private final String key;
	private final String value;

	public SessionDetail(String infocusNo, String key, String value) {
		this.infocusNo = infocusNo;
		this.key = key;
		this.value = value;
	}

	public String getInfocusNo() {
		return infocusNo;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
