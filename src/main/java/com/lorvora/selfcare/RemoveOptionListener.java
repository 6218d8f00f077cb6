/*
 * Removal option of a connection's menu: it keeps the tapped connection's number and, when
 * clicked, asks the activity to show the removal confirmation for that number.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Asks to confirm the removal of the tapped connection.
 */
public class RemoveOptionListener implements DialogInterface.OnClickListener {

	private final SwitchViewActivity activity;
	private final String connectionNo;

	public RemoveOptionListener(SwitchViewActivity activity, String connectionNo) {
		this.activity = activity;
		this.connectionNo = connectionNo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showRemoveDialog(connectionNo);
	}
}
