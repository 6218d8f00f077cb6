package com.lorvora.selfcare;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Sends the request of the screen that showed the network-failure dialog again, through that
 * screen's own request method.
 */
public class RetryClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	public RetryClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity instanceof IDDMainPacksActvity) {
			IDDMainPacksActvity screen = (IDDMainPacksActvity) activity;
			screen.postRequest(IDDMainPacksActvity.serverAddress + "service/iddpackage/catmain", "123456",
					screen.primaryNo);
		} else if (activity instanceof VasMainCatActivity) {
			VasMainCatActivity screen = (VasMainCatActivity) activity;
			screen.requestSubscriptions(VasMainCatActivity.serverAddress + "service/vas/catmain", "123456",
					screen.primaryNo, screen.platform);
		}
	}
}
