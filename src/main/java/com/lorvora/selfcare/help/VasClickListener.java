/*
 * Opens the value added services feature on the help screen with the screen's VAS icon, the index
 * 2 and the VAS heading, and loads the activation page with it; then marks the activation item
 * ahead of the ringtone and subscriptions items.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Shows the value added services feature, its sub-items and the activation page.
 */
public class VasClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView activate;
	private final TextView ringtone;
	private final TextView subscriptions;

	public VasClickListener(MainHelpActivity screen, TextView activate, TextView ringtone, TextView subscriptions) {
		this.screen = screen;
		this.activate = activate;
		this.ringtone = ringtone;
		this.subscriptions = subscriptions;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.vasIcon, 2, R.string.activity_vas_heading, "vas_activate", R.string.help_vas_activate_lbl, R.string.help_vas_activate_steps);
		HelpScreen.mark(activate, ringtone, subscriptions);
	}
}
