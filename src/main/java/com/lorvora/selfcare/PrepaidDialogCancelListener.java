package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the IDD prepaid rates page screen when it is offline.
 */
public class PrepaidDialogCancelListener implements DialogInterface.OnClickListener {

	private final IddprepaidWebview activity;

	public PrepaidDialogCancelListener(IddprepaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
