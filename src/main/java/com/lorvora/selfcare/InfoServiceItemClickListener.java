package com.lorvora.selfcare;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the screen of the tapped information service entry; an entry is matched by its label.
 */
public class InfoServiceItemClickListener implements AdapterView.OnItemClickListener {

	/** Label string of an infoservice_items entry, and the screen it opens. */
	static final Map<Integer, Class<?>> SCREENS = new LinkedHashMap<Integer, Class<?>>();

	static {
		SCREENS.put(R.string.menu_tariffs, TariffsActivity.class);
		SCREENS.put(R.string.activity_iddrates_heading, IDDSubMenuActivity.class);
		SCREENS.put(R.string.menu_roaming_rates, RoamingRegionActivity.class);
		SCREENS.put(R.string.activity_customer_service_heading, AirtelLocationActivity.class);
	}

	private final InformationServiceActivity activity;

	public InfoServiceItemClickListener(InformationServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItemClickListener.open(activity, SCREENS, parent.getItemAtPosition(position));
	}
}
