/*
 * Checks the sign-up form and, when it passes, starts TermsAndConitionActivity with the email and
 * the alternate number, then closes the sign-up screen. Both fields are optional, and an empty
 * field skips its check.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

/**
 * Checks the email and the alternate number when given, then opens the terms with them.
 */
public class SignUpClickListener implements View.OnClickListener {

	private final SignUpActivity activity;

	public SignUpClickListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String email = activity.emailField.getText().toString().trim();
		// Both values are trimmed, so surrounding spaces don't fail the checks. A non-empty number
		// must be 0 followed by nine digits: "0123456789" passes and "012345678" fails.
		String alternateNo = activity.alternateNumberField.getText().toString().trim();
		// The email is checked first, so when both fields are bad only the email error shows.
		if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			ErrorMessageHelper.showMessage(activity.getString(R.string.signup_invalid_email), activity, 0);
		} else if (alternateNo.length() > 0 && !alternateNo.matches("0\\d{9}")) {
			ErrorMessageHelper.showMessage(activity.getString(R.string.signup_invalid_number), activity, 0);
		} else {
			Intent intent = new Intent(activity, TermsAndConitionActivity.class);
			intent.putExtra("email", email);
			// The extra key is spelled alterate_no, and the terms screen must read that same key.
			intent.putExtra("alterate_no", alternateNo);
			activity.startActivity(intent);
			// finish takes sign-up off the back stack, so Back from the terms does not return
			// here.
			activity.finish();
		}
	}
}
