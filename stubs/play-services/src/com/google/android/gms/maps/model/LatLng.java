/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: a point in degrees; as in the library, the latitude is
 * clamped to -90..90 and the longitude wrapped into -180..180.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
		this.longitude = -180.0 <= longitude && longitude < 180.0 ? longitude
				: ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
