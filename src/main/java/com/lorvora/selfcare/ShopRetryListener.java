/*
 * Retry button of the shops failure dialog: it sends the shop types request again to the same
 * server path through postShopQuery.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the shops request again.
 */
public class ShopRetryListener implements DialogInterface.OnClickListener {

	private final ShopActivity activity;

	public ShopRetryListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.postShopQuery(ShopActivity.serverAddress + "service/airtelshoptypes/getdata", "123456");
	}
}
