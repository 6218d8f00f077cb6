/*
 * Dismisses the dialog its button belongs to; the activity given to the constructor is not kept.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the connection dialog.
 */
public class SwitchCancelListener implements DialogInterface.OnClickListener {

	public SwitchCancelListener(SwitchViewActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
