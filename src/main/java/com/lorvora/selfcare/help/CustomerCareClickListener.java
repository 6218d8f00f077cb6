/*
 * Handles a tap on the customer care icon. showFeature starts the icon's zoom-in, shows the
 * customer care sub-item list and loads the email page, and then the email item is marked as the
 * first chosen sub-item.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Shows the customer care feature, its sub-items and the email page.
 */
public class CustomerCareClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView email;
	private final TextView storeLocator;
	private final TextView nearestOutlet;
	private final TextView facilities;

	public CustomerCareClickListener(MainHelpActivity screen, TextView email, TextView storeLocator, TextView nearestOutlet, TextView facilities) {
		this.screen = screen;
		this.email = email;
		this.storeLocator = storeLocator;
		this.nearestOutlet = nearestOutlet;
		this.facilities = facilities;
	}

	@Override
	public void onClick(View v) {
		// Menu index 4 is customerCareMenu in HelpScreen.menus, so the other four lists are
		// hidden.
		HelpScreen.showFeature(screen, screen.customerCareIcon, 4, R.string.activity_customer_service_heading, "email", R.string.help_email_lbl, R.string.help_email_steps);
		HelpScreen.mark(email, storeLocator, nearestOutlet, facilities);
	}
}
