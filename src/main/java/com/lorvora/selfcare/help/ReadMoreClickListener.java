package com.lorvora.selfcare.help;

import android.view.View;

/**
 * Opens the steps of the current page.
 */
public class ReadMoreClickListener implements View.OnClickListener {

	private final MainHelpActivity screen;

	public ReadMoreClickListener(MainHelpActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.showReadMoreDialog();
	}
}
