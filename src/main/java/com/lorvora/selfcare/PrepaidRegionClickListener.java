/*
 * An item click listener for the prepaid region list. It opens IDDRatesActivity for the tapped
 * Region, passing its id and name plus the rate type kept by the screen.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.Region;

/**
 * Opens the rates of the tapped prepaid IDD region, at the screen's rate type (menu_id).
 */
public class PrepaidRegionClickListener implements AdapterView.OnItemClickListener {

	private final IDDPrepaidRegionActivity activity;

	public PrepaidRegionClickListener(IDDPrepaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must supply Region items, or the cast throws ClassCastException.
		Region region = (Region) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, IDDRatesActivity.class);
		intent.putExtra("dis_id", region.getId());
		intent.putExtra("dis_name", region.getName());
		// menu_id comes from the screen's menuId field, so every region tapped on one screen opens
		// at the same rate type.
		intent.putExtra("menu_id", activity.menuId);
		activity.startActivity(intent);
	}
}
