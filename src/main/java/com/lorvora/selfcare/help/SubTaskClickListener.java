/*
 * Toggles the sub-item menu of the feature stored in the screen's helpIndex, which is found by
 * that index in HelpScreen.menus.
 */
package com.lorvora.selfcare.help;

import android.view.View;

/**
 * Shows or hides the sub-items of the current feature.
 */
public class SubTaskClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public SubTaskClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// NO_MENU means no feature is chosen, so nothing is indexed or toggled.
		if (screen.helpIndex != HelpScreen.NO_MENU) {
			android.widget.LinearLayout menu = HelpScreen.menus(screen)[screen.helpIndex];
			menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
