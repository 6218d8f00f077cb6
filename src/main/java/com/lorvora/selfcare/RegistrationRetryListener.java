/*
 * Retry button of the registration failure dialog: it passes the activity's current
 * registrationData to submitRegistration again, on the register path.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the registration again.
 */
public class RegistrationRetryListener implements DialogInterface.OnClickListener {

	private final TermsAndConitionActivity activity;

	public RegistrationRetryListener(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitRegistration(TermsAndConitionActivity.serverAddress + "service/registration/register", "123456",
				activity.registrationData);
	}
}
