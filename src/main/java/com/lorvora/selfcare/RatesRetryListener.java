/*
 * Retry button of the roaming rates failure dialog: it rebuilds the rates request from the
 * activity's current platform, primary number and region id, and sends it through
 * postRoamingQuery.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the region's roaming rates request again, to the platform's path.
 */
public class RatesRetryListener implements DialogInterface.OnClickListener {

	private final RoamingRatesActivity activity;

	public RatesRetryListener(RoamingRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A platform of "1" picks the prepaid path, and any other value, an empty one included,
		// picks the postpaid path.
		String path = activity.platform.equalsIgnoreCase("1") ? "service/roming/getprepaidroaming"
				: "service/roming/getpostpaidroaming";
		activity.postRoamingQuery(RoamingRatesActivity.serverAddress + path, "123456", activity.primaryNo,
				activity.disId, activity.platform);
	}
}
