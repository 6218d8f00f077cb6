package com.lorvora.selfcare;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The progress dialog a web page screen shows while its page loads.
 */
public final class WebViewHelper {

	private static final Map<Context, ProgressDialog> DIALOGS = new WeakHashMap<Context, ProgressDialog>();

	private WebViewHelper() {
	}

	/** Shows the loading dialog of the screen until dismissProgressDialog is called for it. */
	public static void showProgressDialog(Context context) {
		dismissProgressDialog(context);
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.webview_loading));
		dialog.setCancelable(true);
		dialog.show();
		DIALOGS.put(context, dialog);
	}

	/** Ends the loading dialog of the screen, if it shows one. */
	public static void dismissProgressDialog(Context context) {
		ProgressDialog dialog = DIALOGS.remove(context);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
