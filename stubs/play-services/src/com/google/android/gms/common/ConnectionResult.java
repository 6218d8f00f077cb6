/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: the outcome of a connection or services check.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

	public static final int SUCCESS = 0;

	private ConnectionResult() {
	}
}
