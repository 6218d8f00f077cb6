package com.lorvora.selfcare;

import android.view.View;

/**
 * Applies the saved font, then opens HomeActivity as the shared logo does.
 */
public class SingleMapLogoListener extends LogoClickListener {

	private final SingleMapLocationActivity activity;

	public SingleMapLogoListener(SingleMapLocationActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.applySavedFont();
		super.onClick(v);
	}
}
