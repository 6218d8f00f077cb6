/*
 * Negative button of the removal confirmation: it only dismisses the dialog, and the connection
 * and the number in focus are left as they were.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the removal question.
 */
public class RemoveCancelListener implements DialogInterface.OnClickListener {

	public RemoveCancelListener(SwitchViewActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
