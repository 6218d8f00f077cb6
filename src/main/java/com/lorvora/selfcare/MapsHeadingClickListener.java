package com.lorvora.selfcare;

import android.view.View;

/**
 * Applies the font preference, then closes the nearest-location map as the shared heading icon does.
 */
public class MapsHeadingClickListener extends HeadingIconClickListener {

	private final MapsActivity activity;

	public MapsHeadingClickListener(MapsActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.applyFontPreference();
		super.onClick(v);
	}
}
