/*
 * Handles a tap on the My Profile icon. showFeature zooms the icon in, shows the profile sub-item
 * list and loads confirm.html. Then the screen's highlightIcon runs, and confirm is marked over
 * switch and add new.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Shows the My Profile feature, its sub-items and the confirm page.
 */
public class MyProfileClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView confirm;
	private final TextView switchItem;
	private final TextView addNew;

	public MyProfileClickListener(MainHelpActivity screen, TextView confirm, TextView switchItem, TextView addNew) {
		this.screen = screen;
		this.confirm = confirm;
		this.switchItem = switchItem;
		this.addNew = addNew;
	}

	@Override
	public void onClick(View v) {
		// Index 0 is myProfileMenu in HelpScreen.menus.
		HelpScreen.showFeature(screen, screen.profileIcon, 0, R.string.activity_myprofile_heading, "confirm", R.string.help_myprofile_btnconfirm, R.string.help_myprofile_confirm);
		// This runs after showFeature, so whatever it sets on the icon and the feature label is
		// applied last.
		screen.highlightIcon(screen.profileIcon, screen.mainIcon, screen.featureLabel, 1);
		HelpScreen.mark(confirm, switchItem, addNew);
	}
}
