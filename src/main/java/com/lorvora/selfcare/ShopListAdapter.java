/*
 * Builds a shop_row for each shop with its name, address and phone, and wires the row's map button
 * to a ShopMapClickListener that carries that shop's coordinates and name.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvora.selfcare.model.ShopResult;

import java.util.List;

/**
 * A row per shop (shop_row): its name, address and phone, and a button to see it on the map.
 */
public class ShopListAdapter extends ArrayAdapter<ShopResult> {

	public ShopListAdapter(Activity activity, int resource, int textViewResourceId, List<ShopResult> items) {
		super(activity, R.layout.shop_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses shop_row and writes the shop's toString into the
		// constructor's text view, and the fields below then overwrite the row.
		View row = super.getView(position, convertView, parent);
		ShopResult shop = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(shop.getName());
		((TextView) row.findViewById(R.id.shopAddress)).setText(shop.getAddress());
		((TextView) row.findViewById(R.id.shopPhone)).setText(shop.getPhone());
		Button mapButton = (Button) row.findViewById(R.id.shopMapButton);
		// A new listener is set on every bind, so a recycled row never keeps the previous shop's
		// coordinates.
		mapButton.setOnClickListener(new ShopMapClickListener(getContext(), shop.getLatitude(), shop.getLongitude(), shop.getName()));
		mapButton.setVisibility(View.VISIBLE);
		return row;
	}
}
