package com.lorvora.selfcare;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the screen of the tapped location menu entry; an entry is matched by its label.
 */
public class LocationClickListener implements AdapterView.OnItemClickListener {

	/** Label string of a location_items entry, and the screen it opens. */
	static final Map<Integer, Class<?>> SCREENS = new LinkedHashMap<Integer, Class<?>>();

	static {
		SCREENS.put(R.string.menu_store_locator, LocationServiceActivity.class);
		SCREENS.put(R.string.activity_near_location_heading, MapsActivity.class);
	}

	private final AirtelLocationActivity activity;

	public LocationClickListener(AirtelLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItemClickListener.open(activity, SCREENS, parent.getItemAtPosition(position));
	}
}
