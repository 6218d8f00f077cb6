package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the packs screen after a network failure.
 */
public class PacksCancelListener implements DialogInterface.OnClickListener {

	private final IDDPacksActivity activity;

	public PacksCancelListener(IDDPacksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
