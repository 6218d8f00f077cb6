/*
 * Immutable holder for one country's roaming rates; each rate is kept as the string given, so any
 * unit text stays in it and nothing is checked or parsed.
 */
package com.lorvora.selfcare.model;

/**
 * A country's roaming rates: its name, the drawable name of its flag and the rates.
 */
public class RoamingRate {

	private final String name;
	private final String flagName;
	private final String localCall;
	private final String callHome;
	private final String incomingCall;
	private final String sms;

	/**
	 * The four rate strings share one type, so swapped arguments compile and go unnoticed.
	 */
	public RoamingRate(String name, String flagName, String localCall, String callHome, String incomingCall,
			String sms) {
		this.name = name;
		this.flagName = flagName;
		this.localCall = localCall;
		this.callHome = callHome;
		this.incomingCall = incomingCall;
		this.sms = sms;
	}

	public String getName() {
		return name;
	}

	public String getFlagName() {
		return flagName;
	}

	public String getLocalCall() {
		return localCall;
	}

	public String getCallHome() {
		return callHome;
	}

	public String getIncomingCall() {
		return incomingCall;
	}

	public String getSms() {
		return sms;
	}
}
