/*
 * Handles a tap on the data packs icon. showFeature zooms the icon in, hides every sub-item list
 * and loads packs.html, and then highlightIcon is called with index 3.
 */
package com.lorvora.selfcare.help;

import android.view.View;

import com.lorvora.selfcare.R;

/**
 * Shows the data packs feature and its page.
 */
public class PacksClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public PacksClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.packsIcon, HelpScreen.NO_MENU, R.string.activity_data_pack_heading, "packs", R.string.help_packs_lbl, R.string.help_packs_steps);
		screen.highlightIcon(screen.packsIcon, screen.mainIcon, screen.featureLabel, 3);
	}
}
