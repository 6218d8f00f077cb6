/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: the callback that receives the map.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

	void onMapReady(GoogleMap googleMap);
}
