package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the shops screen after a network failure.
 */
public class ShopCancelListener implements DialogInterface.OnClickListener {

	private final ShopActivity activity;

	public ShopCancelListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
