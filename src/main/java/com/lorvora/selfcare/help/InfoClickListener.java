/*
 * Handles a tap on the information services icon. showFeature zooms the icon in, shows its
 * sub-item list and loads nearest_location.html, and then the nearest location item is marked.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Shows the information services feature, its sub-item and the nearest location page.
 */
public class InfoClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView nearestLocation;

	public InfoClickListener(MainHelpActivity screen, TextView nearestLocation) {
		this.screen = screen;
		this.nearestLocation = nearestLocation;
	}

	@Override
	public void onClick(View v) {
		// Index 3 is infoMenu in HelpScreen.menus; nearest location is its only item, so nothing
		// is unmarked.
		HelpScreen.showFeature(screen, screen.infoIcon, 3, R.string.activity_info_service_heading, "nearest_location", R.string.help_nearest_location_lbl, R.string.help_nearest_location_steps);
		HelpScreen.mark(nearestLocation);
	}
}
