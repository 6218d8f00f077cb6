/*
 * Handles a tap on the e-service icon. showFeature zooms the icon in, hides every sub-item list
 * through NO_MENU and loads eservice.html.
 */
package com.lorvora.selfcare.help;

import android.view.View;

import com.lorvora.selfcare.R;

/**
 * Shows the e-service feature and its page.
 */
public class EServiceClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public EServiceClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.eServiceIcon, HelpScreen.NO_MENU, R.string.help_eservice_lbl, "eservice", R.string.help_eservice_lbl, R.string.help_eservice_steps);
	}
}
