package com.lorvora.selfcare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the screen of the tapped menu entry; an entry is matched by its label.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {

	/** Label string of a menu entry, and the screen it opens. */
	static final Map<Integer, Class<?>> SCREENS = new LinkedHashMap<Integer, Class<?>>();

	static {
		SCREENS.put(R.string.menu_my_profile, SwitchViewActivity.class);
		SCREENS.put(R.string.menu_my_activity, MyActivity.class);
		SCREENS.put(R.string.menu_balance, BalanceActivity.class);
		SCREENS.put(R.string.menu_help, com.lorvora.selfcare.help.MainHelpActivity.class);
		SCREENS.put(R.string.menu_billing_info, BillingInformationActivity.class);
		SCREENS.put(R.string.menu_billing_history, BillingHistoryActivity.class);
		SCREENS.put(R.string.menu_call_history, CallHistoryActivity.class);
		SCREENS.put(R.string.menu_nrc, NRCActivity.class);
		SCREENS.put(R.string.menu_info_services, InformationServiceActivity.class);
		SCREENS.put(R.string.menu_idd_plans, IDDMainPacksActvity.class);
		SCREENS.put(R.string.menu_vas, VasMainCatActivity.class);
	}

	private final Activity activity;

	public MenuItemClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open(activity, SCREENS, parent.getItemAtPosition(position));
	}

	/** Starts the screen that the map gives for the entry's label; an entry with none opens nothing. */
	static void open(Activity activity, Map<Integer, Class<?>> screens, Object label) {
		for (Map.Entry<Integer, Class<?>> entry : screens.entrySet()) {
			if (activity.getString(entry.getKey()).equals(String.valueOf(label))) {
				activity.startActivity(new Intent(activity, entry.getValue()));
				return;
			}
		}
	}
}
