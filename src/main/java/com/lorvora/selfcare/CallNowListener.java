/*
 * Dialog button that places a call to customer care. If CALL_PHONE is not granted, it requests the
 * permission with code 100 instead of calling.
 */
package com.lorvora.selfcare;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Calls customer care, first asking for CALL_PHONE (request code 100) when it is not granted.
 */
public class CallNowListener implements DialogInterface.OnClickListener {

	private final NICInsertionActivity activity;

	public CallNowListener(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			// No call is placed in this branch, because ACTION_CALL needs CALL_PHONE granted.
			ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CALL_PHONE}, 100);
		} else {
			// ACTION_CALL dials directly, without the dialer asking for confirmation.
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100")));
		}
	}
}
