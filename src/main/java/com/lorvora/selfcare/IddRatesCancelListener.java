package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the IDD rates screen after a network failure.
 */
public class IddRatesCancelListener implements DialogInterface.OnClickListener {

	private final IDDRatesActivity activity;

	public IddRatesCancelListener(IDDRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
