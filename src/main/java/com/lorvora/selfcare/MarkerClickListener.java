package com.lorvora.selfcare;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * A tapped marker of the near-location map shows its name and the camera centres on it.
 */
public class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

	private final NearestMultiLocations activity;

	public MarkerClickListener(NearestMultiLocations activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		activity.map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
		return true;
	}
}
