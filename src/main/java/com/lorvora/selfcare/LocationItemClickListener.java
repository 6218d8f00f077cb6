/*
 * An item click listener for the districts list. It takes the tapped row's DistrictResult from the
 * adapter and starts AirtelMultiLocationActivity, passing that district's id and name as extras.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.DistrictResult;

/**
 * Opens the shop types of the tapped district.
 */
public class LocationItemClickListener implements AdapterView.OnItemClickListener {

	private final LocationServiceActivity activity;

	public LocationItemClickListener(LocationServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds only while the list's adapter supplies DistrictResult items; any other
		// item type throws ClassCastException here.
		DistrictResult district = (DistrictResult) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, AirtelMultiLocationActivity.class);
		// The extras use the keys dis_id and dis_name, so the started screen must read them under
		// these same keys.
		intent.putExtra("dis_id", district.getId());
		intent.putExtra("dis_name", district.getName());
		activity.startActivity(intent);
	}
}
