/*
 * Handles a tap on the switch sub-item of My Profile. It loads switch.html into the help web view
 * and keeps its title and steps ids for the read more dialog.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the profile switch page and marks its sub-item.
 */
public class ProfileSwitchClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView chosen;
	private final TextView first;
	private final TextView second;

	public ProfileSwitchClickListener(MainHelpActivity screen, TextView chosen, TextView first, TextView second) {
		this.screen = screen;
		this.chosen = chosen;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "switch", R.string.help_myprofile_btnswitch, R.string.help_myprofile_switch);
		// Marks whichever view was given as chosen and unmarks first and second.
		HelpScreen.mark(chosen, first, second);
	}
}
