/*
 * A dialog button listener that sends the shop types request again. It builds the
 * service/airtelshoptypes/gettypes URL from the shared server address and sends it with the
 * screen's primary number, district id and language.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the shop types request again.
 */
public class MultiRetryListener implements DialogInterface.OnClickListener {

	private final AirtelMultiLocationActivity activity;

	public MultiRetryListener(AirtelMultiLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The field values are read at click time, so the retry uses the current district.
		activity.callService(AirtelMultiLocationActivity.serverAddress + "service/airtelshoptypes/gettypes", "123456",
				activity.primaryNo, activity.districtId, activity.language);
	}
}
