/*
 * Handles a tap on the My Activity icon. showFeature zooms the icon in, shows its sub-item list
 * and loads balance.html, then balance check is marked and recharge unmarked.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Shows the My Activity feature, its sub-items and the balance check page.
 */
public class MyActivityClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView balanceCheck;
	private final TextView recharge;

	public MyActivityClickListener(MainHelpActivity screen, TextView balanceCheck, TextView recharge) {
		this.screen = screen;
		this.balanceCheck = balanceCheck;
		this.recharge = recharge;
	}

	@Override
	public void onClick(View v) {
		// Index 1 is myActivityMenu in HelpScreen.menus.
		HelpScreen.showFeature(screen, screen.myActivityIcon, 1, R.string.activity_myactivity_heading, "balance", R.string.help_balance_lbl, R.string.help_balance_steps);
		HelpScreen.mark(balanceCheck, recharge);
	}
}
