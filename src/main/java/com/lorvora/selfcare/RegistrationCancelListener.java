package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the terms screen after a network failure of the registration.
 */
public class RegistrationCancelListener implements DialogInterface.OnClickListener {

	private final TermsAndConitionActivity activity;

	public RegistrationCancelListener(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
