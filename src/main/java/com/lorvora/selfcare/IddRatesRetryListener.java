package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the IDD rates request again, to the prepaid or postpaid path of the session's platform.
 */
public class IddRatesRetryListener implements DialogInterface.OnClickListener {

	private final IDDRatesActivity activity;

	public IddRatesRetryListener(IDDRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String path = activity.platform.equalsIgnoreCase("1") ? "service/idd/getprepaididdrates" : "service/idd/getiddrates";
		activity.requestRates(IDDRatesActivity.serverAddress + path, "123456", activity.primaryNo, activity.disId,
				activity.platform, activity.menuId);
	}
}
