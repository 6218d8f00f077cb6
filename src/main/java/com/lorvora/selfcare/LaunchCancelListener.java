package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the terms screen after a network failure of the message window request.
 */
public class LaunchCancelListener implements DialogInterface.OnClickListener {

	private final TermsAndConitionActivity activity;

	public LaunchCancelListener(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
