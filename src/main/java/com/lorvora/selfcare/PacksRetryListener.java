/*
 * A dialog button listener that sends the packs request again. It builds the
 * service/iddpackage/products URL from the shared server address and sends it with the screen's
 * primary number and category id.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the request for the category's packs again.
 */
public class PacksRetryListener implements DialogInterface.OnClickListener {

	private final IDDPacksActivity activity;

	public PacksRetryListener(IDDPacksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.postRequest(IDDPacksActivity.serverAddress + "service/iddpackage/products", "123456",
				activity.primaryNo, activity.packId);
	}
}
