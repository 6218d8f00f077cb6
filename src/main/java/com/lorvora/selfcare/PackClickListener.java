/*
 * An item click listener for the packs list. It opens IDDPacksInfoActivity for the tapped Pack,
 * passing the pack's id, name and description together with the category id kept by the packs
 * screen.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.Pack;

/**
 * A tapped pack opens IDDPacksInfoActivity with its id, name, category id and description.
 */
public class PackClickListener implements AdapterView.OnItemClickListener {

	private final IDDPacksActivity activity;

	public PackClickListener(IDDPacksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must supply Pack items, or the cast throws ClassCastException.
		Pack pack = (Pack) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, IDDPacksInfoActivity.class);
		intent.putExtra("pack_id", pack.getId());
		intent.putExtra("pack_name", pack.getName());
		// The category id comes from the screen's packId field, not from the Pack, so every pack
		// tapped on one screen carries the same category id.
		intent.putExtra("pack_cat_id", activity.packId);
		intent.putExtra("pack_desc", pack.getDescription());
		activity.startActivity(intent);
	}
}
