/*
 * Handles a tap on the add connection sub-item of My Profile. It loads add_new.html, keeping its
 * title and steps for read more.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the add connection page and marks its sub-item.
 */
public class ProfileAddNewClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView chosen;
	private final TextView first;
	private final TextView second;

	public ProfileAddNewClickListener(MainHelpActivity screen, TextView chosen, TextView first, TextView second) {
		this.screen = screen;
		this.chosen = chosen;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "add_new", R.string.help_myprofile_btnaddnew, R.string.help_myprofile_addnew);
		// chosen is the add new item and first and second are its two siblings, so the
		// constructor's argument order decides which view gets marked.
		HelpScreen.mark(chosen, first, second);
	}
}
