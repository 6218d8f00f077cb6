package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the roaming rates screen after a network failure.
 */
public class RatesCancelListener implements DialogInterface.OnClickListener {

	private final RoamingRatesActivity activity;

	public RatesCancelListener(RoamingRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
