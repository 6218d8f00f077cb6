package com.lorvora.selfcare;

import android.content.Context;

/**
 * Records that a feature was used: the key's count for the number in focus, uploaded by the
 * background sync.
 */
public final class AnalyticsTracker {

	private AnalyticsTracker() {
	}

	public static void track(Context context, int keyResId) {
		String infocusNo = context.getSharedPreferences("user_session_data", Context.MODE_PRIVATE)
				.getString("infocus_no", null);
		if (infocusNo == null) {
			return;
		}
		String key = context.getString(keyResId);
		SessionStore store = new SessionStore(context.getApplicationContext());
		String count = store.get(infocusNo, key);
		store.put(infocusNo, key, String.valueOf(count == null ? 1 : Integer.parseInt(count) + 1));
	}
}
