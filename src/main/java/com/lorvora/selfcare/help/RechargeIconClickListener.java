/*
 * Handles a tap on the recharge icon. showFeature zooms the icon in, hides every sub-item list and
 * loads recharge.html, the same page as the recharge sub-item; highlightIcon then runs with index
 * 2.
 */
package com.lorvora.selfcare.help;

import android.view.View;

import com.lorvora.selfcare.R;

/**
 * Shows the recharge feature and its page.
 */
public class RechargeIconClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public RechargeIconClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		HelpScreen.showFeature(screen, screen.rechargeIcon, HelpScreen.NO_MENU, R.string.help_recharge_lbl, "recharge", R.string.help_recharge_lbl, R.string.help_recharge_steps);
		screen.highlightIcon(screen.rechargeIcon, screen.mainIcon, screen.featureLabel, 2);
	}
}
