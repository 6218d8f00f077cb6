package com.lorvora.selfcare;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * OK of the GPS warning: closes the near-location screen and opens the location settings to turn
 * GPS on.
 */
public class GpsEnableListener implements DialogInterface.OnClickListener {

	private final NearestMultiLocations activity;

	public GpsEnableListener(NearestMultiLocations activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		activity.finish();
	}
}
