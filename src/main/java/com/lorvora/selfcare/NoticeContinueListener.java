package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;

/**
 * Goes on from the notice to the home menu.
 */
public class NoticeContinueListener implements View.OnClickListener {

	private final NoticeActivity activity;

	public NoticeContinueListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}
}
