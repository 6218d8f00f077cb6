package com.lorvora.selfcare;

import android.view.View;

/**
 * Applies the saved font, then closes the single-place map as the shared heading icon does.
 */
public class SingleMapHeadingListener extends HeadingIconClickListener {

	private final SingleMapLocationActivity activity;

	public SingleMapHeadingListener(SingleMapLocationActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.applySavedFont();
		super.onClick(v);
	}
}
