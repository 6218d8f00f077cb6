/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: a marker's image: a drawable resource or a default pin hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	final int resourceId;
	final float hue;

	BitmapDescriptor(int resourceId, float hue) {
		this.resourceId = resourceId;
		this.hue = hue;
	}
}
