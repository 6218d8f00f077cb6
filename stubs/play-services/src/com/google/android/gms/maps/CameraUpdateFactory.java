/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: the camera moves the app asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position, null, null);
	}

	public static CameraUpdate newLatLng(LatLng target) {
		return new CameraUpdate(null, target, null);
	}

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, null, zoom);
	}
}
