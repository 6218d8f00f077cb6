package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the roaming regions screen after a network failure.
 */
public class RegionCancelListener implements DialogInterface.OnClickListener {

	private final RoamingRegionActivity activity;

	public RegionCancelListener(RoamingRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
