package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * OK of the GPS warning: the near-location screen can't work without GPS, so it closes.
 */
public class GpsWarningListener implements DialogInterface.OnClickListener {

	private final NearLocationActivity activity;

	public GpsWarningListener(NearLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
