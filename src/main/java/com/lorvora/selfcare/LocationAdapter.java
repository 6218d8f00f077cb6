package com.lorvora.selfcare;

import android.app.Activity;

/**
 * The location menu's labels, drawn as the app's other menus are.
 */
public class LocationAdapter extends MenuAdapter {

	public LocationAdapter(Activity activity, int resource, int textViewResourceId, String[] items) {
		super(activity, resource, textViewResourceId, items);
	}
}
