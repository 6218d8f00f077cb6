/*
 * On a click, loads the ringtone help page under its own key with its label and steps strings,
 * then marks the chosen item ahead of the other two VAS sub-items; the three views are only stored
 * to be passed on.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the ringtone page and marks its sub-item.
 */
public class VasRingtoneClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView chosen;
	private final TextView first;
	private final TextView second;

	public VasRingtoneClickListener(MainHelpActivity screen, TextView chosen, TextView first, TextView second) {
		this.screen = screen;
		this.chosen = chosen;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "vas_ringtone", R.string.help_vas_ringtone_lbl, R.string.help_vas_ringtone_steps);
		HelpScreen.mark(chosen, first, second);
	}
}
