/*
 * Wraps the system LocationManager and passes positions on to a single LocationUpdateListener.
 * startUpdates registers this object with each provider that is enabled at that moment, and
 * stopUpdates removes it from all of them. update hands over the newest cached fix at once. The
 * manager keeps the registration until stopUpdates is called, so each startUpdates needs a
 * matching stopUpdates.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Hands the LocationManager's position updates of the enabled providers to its listener.
 */
public class LocationTracker implements LocationListener {

	/**
	 * Minimum gap between updates from one provider: ten seconds. The distance threshold passed
	 * next to it is 0 metres, so every fix after the gap is delivered.
	 */
	private static final long MIN_TIME_MS = 10000;

	private final LocationManager locationManager;
	private final LocationUpdateListener listener;

	public LocationTracker(Context context, LocationUpdateListener listener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.listener = listener;
	}

	/** Asks every enabled provider for updates. */
	public void startUpdates() {
		try {
			for (String provider : locationManager.getProviders(true)) {
				locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this);
			}
		} catch (SecurityException e) {
			// With no permission, the loop stops at the first provider that throws. Providers
			// registered before it stay registered.
			Log.w("LocationTracker", "no location permission", e);
		}
	}

	/** Stops the updates. */
	public void stopUpdates() {
		locationManager.removeUpdates(this);
	}

	/** Hands the newest last known position of the enabled providers to the listener now. */
	public void update() {
		Location newest = null;
		try {
			for (String provider : locationManager.getProviders(true)) {
				Location location = locationManager.getLastKnownLocation(provider);
				// Keeps the fix with the largest timestamp and skips providers with no cached fix.
				// For example, network at 1000 ms and gps at 5000 ms picks the gps fix.
				if (location != null && (newest == null || location.getTime() > newest.getTime())) {
					newest = location;
				}
			}
		} catch (SecurityException e) {
			Log.w("LocationTracker", "no location permission", e);
		}
		// When no enabled provider has a cached fix, the listener is not called at all.
		if (newest != null) {
			listener.onLocationChanged(newest);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		listener.onLocationChanged(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * This is empty, so a provider enabled after startUpdates is not picked up until startUpdates
	 * runs again.
	 */
	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
