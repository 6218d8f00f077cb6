/*
 * Handles a tap on the rate us icon. showFeature zooms the icon in, hides all sub-item lists, sets
 * the rate us heading and loads rate_us.html; highlightIcon then runs with index 4.
 */
package com.lorvora.selfcare.help;

import android.view.View;

import com.lorvora.selfcare.R;

/**
 * Shows the rate us feature and its page.
 */
public class RateUsClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public RateUsClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.rateUsIcon, HelpScreen.NO_MENU, R.string.activity_rateus_heading, "rate_us", R.string.help_rateus_lbl, R.string.help_rateus_steps);
		screen.highlightIcon(screen.rateUsIcon, screen.mainIcon, screen.featureLabel, 4);
	}
}
