package com.lorvora.selfcare;

import com.lorvora.selfcare.model.RoamingRate;

import java.util.ArrayList;

/**
 * Every country of the latest roaming regions reply, with its rates and flag name.
 */
public final class RegionData {

	public static final ArrayList<RoamingRate> regions = new ArrayList<RoamingRate>();

	private RegionData() {
	}
}
