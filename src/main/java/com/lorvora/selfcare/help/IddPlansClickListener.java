/*
 * Handles a tap on the IDD plans icon. showFeature zooms the icon in, hides all sub-item lists
 * because the feature has none, sets the IDD heading and loads idd_plans.html.
 */
package com.lorvora.selfcare.help;

import android.view.View;

import com.lorvora.selfcare.R;

/**
 * Shows the IDD plans feature and its page.
 */
public class IddPlansClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public IddPlansClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.iddPlansIcon, HelpScreen.NO_MENU, R.string.activity_idd_pack_heading, "idd_plans", R.string.help_iddplans_lbl, R.string.help_iddplans_steps);
	}
}
