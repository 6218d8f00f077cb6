/*
 * Click handler for a shop's map button: it holds the shop's latitude, longitude and name as given
 * and starts SingleMapLocationActivity with them as the extras lati, long and name.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A shop's map button: opens SingleMapLocationActivity on the shop (extras lati, long, name).
 */
public class ShopMapClickListener implements View.OnClickListener {

	private final Context context;
	private final String lati;
	private final String lng;
	private final String name;

	public ShopMapClickListener(Context context, String lati, String lng, String name) {
		this.context = context;
		this.lati = lati;
		this.lng = lng;
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, SingleMapLocationActivity.class);
		// The coordinates are passed on as the strings received, with no parsing here.
		intent.putExtra("lati", lati);
		intent.putExtra("long", lng);
		intent.putExtra("name", name);
		context.startActivity(intent);
	}
}
