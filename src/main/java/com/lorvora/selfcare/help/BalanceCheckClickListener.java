/*
 * Handles a tap on the balance check sub-item of My Activity. It loads balance.html with its title
 * and steps kept for read more, then marks balance check and unmarks recharge, its only sibling.
 */
package com.lorvora.selfcare.help;

import android.view.View;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * Loads the balance check page and marks its sub-item.
 */
public class BalanceCheckClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;
	private final TextView balanceCheck;
	private final TextView recharge;

	public BalanceCheckClickListener(MainHelpActivity screen, TextView balanceCheck, TextView recharge) {
		this.screen = screen;
		this.balanceCheck = balanceCheck;
		this.recharge = recharge;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showPage(screen, "balance", R.string.help_balance_lbl, R.string.help_balance_steps);
		HelpScreen.mark(balanceCheck, recharge);
	}
}
