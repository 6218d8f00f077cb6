/*
 * An item click listener for the postpaid region list. It opens IDDRatesActivity for the tapped
 * Region, passing its id and name under the dis_id and dis_name keys.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.Region;

/**
 * Opens the rates of the tapped postpaid IDD region.
 */
public class PostpaidRegionClickListener implements AdapterView.OnItemClickListener {

	private final IDDPostpaidRegionActivity activity;

	public PostpaidRegionClickListener(IDDPostpaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must supply Region items, or the cast throws ClassCastException.
		Region region = (Region) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, IDDRatesActivity.class);
		intent.putExtra("dis_id", region.getId());
		intent.putExtra("dis_name", region.getName());
		// Unlike the prepaid listener, this one adds no menu_id extra.
		activity.startActivity(intent);
	}
}
