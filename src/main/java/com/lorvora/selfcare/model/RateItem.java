package com.lorvora.selfcare.model;

/**
 * One country's IDD rate: its name, the name of its flag drawable and the rate text.
 */
public class RateItem {

	private final String name;
	private final String flagImage;
	private final String rate;

	public RateItem(String name, String flagImage, String rate) {
		this.name = name;
		this.flagImage = flagImage;
		this.rate = rate;
	}

	public String getName() {
		return name;
	}

	public String getFlagImage() {
		return flagImage;
	}

	public String getRate() {
		return rate;
	}
}
