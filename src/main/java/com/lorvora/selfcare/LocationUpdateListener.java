package com.lorvora.selfcare;

import android.location.Location;

/**
 * Receives the device positions a LocationTracker hands on.
 */
public interface LocationUpdateListener {

	void onLocationChanged(Location location);
}
