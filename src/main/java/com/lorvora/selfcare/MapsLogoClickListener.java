package com.lorvora.selfcare;

import android.view.View;

/**
 * Applies the font preference, then opens HomeActivity as the shared logo does.
 */
public class MapsLogoClickListener extends LogoClickListener {

	private final MapsActivity activity;

	public MapsLogoClickListener(MapsActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.applyFontPreference();
		super.onClick(v);
	}
}
