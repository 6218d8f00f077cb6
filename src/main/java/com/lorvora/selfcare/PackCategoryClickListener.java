/*
 * An item click listener for the pack category list. It reads the tapped PackCategory from the
 * adapter and opens IDDPacksActivity for that category.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.PackCategory;

/**
 * A tapped pack category opens IDDPacksActivity with its id (pack_id) and name (cat_name).
 */
public class PackCategoryClickListener implements AdapterView.OnItemClickListener {

	private final IDDMainPacksActvity activity;

	public PackCategoryClickListener(IDDMainPacksActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds only while the adapter supplies PackCategory items; any other type throws
		// ClassCastException.
		PackCategory category = (PackCategory) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, IDDPacksActivity.class);
		// pack_id here carries the category id, not a pack id.
		intent.putExtra("pack_id", category.getId());
		intent.putExtra("cat_name", category.getName());
		activity.startActivity(intent);
	}
}
