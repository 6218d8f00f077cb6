/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: a marker on the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

	private final List<Marker> map;
	private final LatLng position;
	private final BitmapDescriptor icon;
	private String title;
	private boolean infoWindowShown;

	/** Made by GoogleMap.addMarker; map is the map's list of markers. */
	public Marker(MarkerOptions options, List<Marker> map) {
		this.map = map;
		this.position = options.getPosition();
		this.icon = options.getIcon();
		this.title = options.getTitle();
	}

	public void remove() {
		map.remove(this);
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}
}
