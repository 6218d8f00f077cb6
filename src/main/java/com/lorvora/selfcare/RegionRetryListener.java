/*
 * Retry button of the roaming regions failure dialog: it sends the all-regions request again
 * through postRoamingQuery, with the activity's current primary number and platform.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the roaming regions request again.
 */
public class RegionRetryListener implements DialogInterface.OnClickListener {

	private final RoamingRegionActivity activity;

	public RegionRetryListener(RoamingRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.postRoamingQuery(RoamingRegionActivity.serverAddress + "service/roming/getallregions", "123456",
				activity.primaryNo, activity.platform);
	}
}
