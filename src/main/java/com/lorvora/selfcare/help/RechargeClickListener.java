/*
 * Handles a tap on the recharge sub-item of My Activity. It loads recharge.html, keeping its title
 * and steps ids for read more.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the recharge page and marks its sub-item.
 */
public class RechargeClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView balanceCheck;
	private final TextView recharge;

	public RechargeClickListener(MainHelpActivity screen, TextView balanceCheck, TextView recharge) {
		this.screen = screen;
		this.balanceCheck = balanceCheck;
		this.recharge = recharge;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "recharge", R.string.help_recharge_lbl, R.string.help_recharge_steps);
		// The argument order is the reverse of BalanceCheckClickListener's, so recharge is marked
		// and balance check unmarked.
		HelpScreen.mark(recharge, balanceCheck);
	}
}
