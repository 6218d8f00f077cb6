package com.lorvora.selfcare.help;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare.R;

/**
 * What the help screen's listeners share: showing a feature with its sub-items, loading a page
 * and moving the mark between sub-items.
 */
final class HelpScreen {

	/** Index of a feature with no sub-item list, for helpIndex. */
	static final int NO_MENU = -1;
	static final int MARKED = Color.rgb(200, 16, 46);

	private HelpScreen() {
	}

	/** The sub-item lists, in the order of helpIndex: profile, my activity, VAS, info, customer care. */
	static LinearLayout[] menus(MainHelpActivity screen) {
		return new LinearLayout[] {screen.myProfileMenu, screen.myActivityMenu, screen.vasMenu, screen.infoMenu,
				screen.customerCareMenu};
	}

	/**
	 * Marks the feature's icon, shows its own sub-item list (menu index, or NO_MENU) and hides the
	 * others, sets the feature label and loads the feature's first page.
	 */
	static void showFeature(MainHelpActivity screen, ImageView icon, int menu, int featureResId, String page,
			int titleResId, int stepsResId) {
		ImageView[] icons = {screen.profileIcon, screen.rechargeIcon, screen.packsIcon, screen.rateUsIcon,
				screen.eServiceIcon, screen.customerCareIcon, screen.vasIcon, screen.infoIcon, screen.myActivityIcon,
				screen.iddPlansIcon};
		for (ImageView other : icons) {
			other.setBackgroundResource(0);
			// The icon chosen before still holds zoomInAnimation: it zooms out. Icons zoomed out
			// earlier drop the shared zoomOutAnimation, so that restarting it leaves them still.
			if (other != icon && other.getAnimation() == screen.zoomInAnimation) {
				other.startAnimation(screen.zoomOutAnimation);
			} else if (other != icon) {
				other.clearAnimation();
			}
		}
		icon.setBackgroundResource(R.drawable.icon_back_large);
		icon.startAnimation(screen.zoomInAnimation);
		LinearLayout[] menus = menus(screen);
		for (int i = 0; i < menus.length; i++) {
			menus[i].setVisibility(i == menu ? View.VISIBLE : View.GONE);
		}
		screen.helpIndex = menu;
		screen.featureLabel.setText(featureResId);
		showPage(screen, page, titleResId, stepsResId);
	}

	/** Loads a page of the platform's asset folder and keeps its title and steps for read more. */
	static void showPage(MainHelpActivity screen, String page, int titleResId, int stepsResId) {
		screen.webView.loadUrl("file:///android_asset/" + screen.assetFolder + "/" + page + ".html");
		screen.subFeatureLabel.setText(titleResId);
		screen.titleResId = titleResId;
		screen.stepsResId = stepsResId;
	}

	/** Marks the chosen sub-item and unmarks its siblings. */
	static void mark(TextView chosen, TextView... siblings) {
		chosen.setBackgroundColor(MARKED);
		chosen.setTextColor(Color.WHITE);
		for (TextView sibling : siblings) {
			sibling.setBackgroundColor(Color.TRANSPARENT);
			sibling.setTextColor(Color.DKGRAY);
		}
	}
}
