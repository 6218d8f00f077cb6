/*
 * Opens ShopActivity for a tapped shop type. It passes the type with its pre, name and post words,
 * plus the district id and name held by the location activity, as intent extras.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.TownResult;

import java.util.List;

/**
 * Opens the shops of the tapped shop type in the screen's district.
 */
public class TownClickListener implements AdapterView.OnItemClickListener {

	private final AirtelMultiLocationActivity activity;
	private final List<TownResult> list;

	public TownClickListener(AirtelMultiLocationActivity activity, List<TownResult> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the list given at construction, not from the adapter, so position
		// must index the same list the adapter shows.
		TownResult item = list.get(position);
		Intent intent = new Intent(activity, ShopActivity.class);
		intent.putExtra("type", item.getType());
		intent.putExtra("town_id", activity.districtId);
		intent.putExtra("disc_name", activity.districtName);
		intent.putExtra("pre", item.getPre());
		intent.putExtra("name", item.getName());
		intent.putExtra("post", item.getPost());
		activity.startActivity(intent);
	}
}
