/*
 * A stand-in for Google Play services (not the real library), which need the Play services app
 * that no machine here has: the name of a service a client is built with.
 */
package com.google.android.gms.common.api;

public final class Api {

	private final String name;

	public Api(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
