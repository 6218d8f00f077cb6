package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Asks to confirm the removal of the tapped connection.
 */
public class RemoveOptionListener implements DialogInterface.OnClickListener {

	private final SwitchViewActivity activity;
	private final String primary;

	public RemoveOptionListener(SwitchViewActivity activity, String primary) {
		this.activity = activity;
		this.primary = primary;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showRemoveDialog(primary);
	}
}
