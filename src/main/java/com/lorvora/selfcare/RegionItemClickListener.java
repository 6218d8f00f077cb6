/*
 * Tapping a region row starts RoamingRatesActivity with the region's id and name as the extras
 * dis_id and dis_name.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.RoamingRegionResult;

/**
 * Opens the roaming rates of the tapped region (dis_id, dis_name).
 */
public class RegionItemClickListener implements AdapterView.OnItemClickListener {

	private final RoamingRegionActivity activity;

	public RegionItemClickListener(RoamingRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter must hold RoamingRegionResult items, or this cast fails.
		RoamingRegionResult region = (RoamingRegionResult) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, RoamingRatesActivity.class);
		intent.putExtra("dis_id", region.getId());
		intent.putExtra("dis_name", region.getName());
		// The region screen is not finished, so Back from the rates returns to it.
		activity.startActivity(intent);
	}
}
