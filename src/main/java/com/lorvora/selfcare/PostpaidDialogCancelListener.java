package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the IDD postpaid rates page screen when it is offline.
 */
public class PostpaidDialogCancelListener implements DialogInterface.OnClickListener {

	private final IddPostpaidWebview activity;

	public PostpaidDialogCancelListener(IddPostpaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
