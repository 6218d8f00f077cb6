/*
 * Handles a tap on the confirm sub-item of My Profile. It loads confirm.html, the same page
 * MyProfileClickListener opens, with its title and steps kept for read more.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the profile confirm page and marks its sub-item.
 */
public class ProfileConfirmClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView chosen;
	private final TextView first;
	private final TextView second;

	public ProfileConfirmClickListener(MainHelpActivity screen, TextView chosen, TextView first, TextView second) {
		this.screen = screen;
		this.chosen = chosen;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "confirm", R.string.help_myprofile_btnconfirm, R.string.help_myprofile_confirm);
		// The view passed as chosen gets the mark and the other two are unmarked, whatever order
		// they were built in.
		HelpScreen.mark(chosen, first, second);
	}
}
