package com.lorvora.selfcare;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * After the PIN was sent: on to the sign-up, leaving the NIC step behind.
 */
public class OkListener implements DialogInterface.OnClickListener {

	private final NICInsertionActivity activity;

	public OkListener(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, SignUpActivity.class));
		activity.finish();
	}
}
