/*
 * A dialog button listener that finishes the districts screen whichever button was pressed. The
 * user leaves the screen instead of retrying the request.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the districts screen after a network failure.
 */
public class LocationCancelClickListener implements DialogInterface.OnClickListener {

	private final LocationServiceActivity activity;

	public LocationCancelClickListener(LocationServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
