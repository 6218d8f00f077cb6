/*
 * Handles a tap on the nearest outlet sub-item of customer care. It loads nearest_outlet.html with
 * its title and steps kept for read more, and moves the mark to nearest outlet from email, store
 * locator and facilities.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the nearest outlet page and marks its sub-item.
 */
public class NearestOutletClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView email;
	private final TextView storeLocator;
	private final TextView nearestOutlet;
	private final TextView facilities;

	public NearestOutletClickListener(MainHelpActivity screen, TextView email, TextView storeLocator, TextView nearestOutlet, TextView facilities) {
		this.screen = screen;
		this.email = email;
		this.storeLocator = storeLocator;
		this.nearestOutlet = nearestOutlet;
		this.facilities = facilities;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "nearest_outlet", R.string.help_nearest_outlet_lbl, R.string.help_nearest_outlet_steps);
		// Here the nearestOutlet field is the chosen view; the same four views are passed as in
		// the other customer care listeners.
		HelpScreen.mark(nearestOutlet, email, storeLocator, facilities);
	}
}
