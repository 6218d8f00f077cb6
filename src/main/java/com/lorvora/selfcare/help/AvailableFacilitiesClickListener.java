/*
 * Handles a tap on the available facilities sub-item of customer care. It loads facilities.html
 * from the screen's asset folder with its title and steps, then marks the facilities item and
 * unmarks the email, store locator and nearest outlet items.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the available facilities page and marks its sub-item.
 */
public class AvailableFacilitiesClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView email;
	private final TextView storeLocator;
	private final TextView nearestOutlet;
	private final TextView facilities;

	public AvailableFacilitiesClickListener(MainHelpActivity screen, TextView email, TextView storeLocator, TextView nearestOutlet, TextView facilities) {
		this.screen = screen;
		this.email = email;
		this.storeLocator = storeLocator;
		this.nearestOutlet = nearestOutlet;
		this.facilities = facilities;
	}

	@Override
	public void onClick(View v) {
		// showPage also stores the title and steps ids that the read more dialog opens.
		HelpScreen.showPage(screen, "facilities", R.string.help_facilities_lbl, R.string.help_facilities_steps);
		HelpScreen.mark(facilities, email, storeLocator, nearestOutlet);
	}
}
