/*
 * A dialog button listener that sends the districts request again. It builds the
 * service/location/getall URL from the shared server address and sends it with the screen's
 * primary number and language.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the districts request again.
 */
public class LocationRetryClickListener implements DialogInterface.OnClickListener {

	private final LocationServiceActivity activity;

	public LocationRetryClickListener(LocationServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// primaryNo and language are read when the button is clicked, so the request carries their
		// current values.
		activity.requestLocations(LocationServiceActivity.serverAddress + "service/location/getall", "123456",
				activity.primaryNo, activity.language);
	}
}
