/*
 * Robolectric tests cover the map screens: nearest location, nearest multi-locations, a single
 * shop and near location, each read through the GoogleMap of its SupportMapFragment. Every test
 * starts with the StubServer, the number 0771000001 and GPS enabled. fix sets a GPS fix that is
 * also the last known location of the GPS and network providers, and grant gives fine and coarse
 * location permission. Outlets from the geo-code reply are checked both as markers and as entries
 * saved in the location preferences. Further cases cover GPS off, no network, a failed geo-code
 * reply and a missing permission.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	/**
	 * Service path of the geo-code reply listing the outlets; tests override it and count its
	 * hits.
	 */
	private static final String GEO = "service/geo-code/get-geo-code";

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
		session("0771000001");
		gps(true);
	}

	private static LocationManager locations() {
		return (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
	}

	private static void gps(boolean on) {
		// setUp turns the provider on for every test, and single tests switch it off to reach the
		// no-GPS warnings.
		shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
	}

	private static void grant() {
		shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** A GPS fix, also stored as the last known one of GPS and network. */
	private static Location fix(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		// The fix carries the current time rather than a zero timestamp.
		location.setTime(System.currentTimeMillis());
		shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		shadowOf(locations()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		return location;
	}

	private static GoogleMap map(FragmentActivity screen) {
		// The one-slot array lets the lambda assign the map. The method returns whatever was set
		// by the time getMapAsync returns, which is null if the callback has not run by then.
		GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
				.getMapAsync(m -> map[0] = m);
		return map[0];
	}

	private static List<String> titles(GoogleMap map) {
		List<String> titles = new ArrayList<String>();
		for (Marker marker : map.getMarkers()) {
			titles.add(marker.getTitle());
		}
		return titles;
	}

	private static void assertAt(double lat, double lng, LatLng position) {
		// Coordinates match within 1e-6 degrees, so values parsed from strings such as "7.2931"
		// compare equal to the literals.
		assertEquals(lat, position.latitude, 1e-6);
		assertEquals(lng, position.longitude, 1e-6);
	}

	private static void assertOutletsSaved() throws Exception {
		SharedPreferences prefs = context().getSharedPreferences("location", Context.MODE_PRIVATE);
		// Outlets are saved after the reply arrives, so the count of five is polled. Then index 1
		// must hold Kandy City Centre, with its coordinates stored as strings.
		waitFor(() -> prefs.getInt("locationCount", 0) == 5);
		assertEquals("Kandy City Centre", prefs.getString("location1", null));
		assertEquals("7.2931", prefs.getString("lat1", null));
		assertEquals("80.6350", prefs.getString("lng1", null));
	}

	@Test
	public void nearestLocationMarksOutletsAndDeviceAndCentresOnTheNearest() throws Exception {
		grant();
		MapsActivity screen = Robolectric.buildActivity(MapsActivity.class).setup().get();
		assertEquals("Nearest Location", ((TextView) screen.findViewById(R.id.heading)).getText().toString());
		assertOutletsSaved();
		GoogleMap map = map(screen);
		// With permission granted the my-location layer is on, and all five outlet markers exist
		// before any fix arrives.
		assertTrue(map.isMyLocationEnabled());
		assertEquals(5, map.getMarkers().size());
		assertTrue(titles(map).contains("Galle Fort Outlet"));

		shadowOf(locations()).simulateLocation(fix(7.25, 80.60));
		shadowOf(Looper.getMainLooper()).idle();
		Marker me = map.getMarkers().get(titles(map).indexOf("I am here!"));
		assertAt(7.25, 80.60, me.getPosition());
		// The nearest outlet's marker is the last one drawn.
		assertAt(7.2931, 80.6350, map.getMarkers().get(map.getMarkers().size() - 1).getPosition());
		CameraPosition camera = map.getCameraPosition();
		// The camera centres at zoom 13 on Kandy City Centre at 7.2931, 80.6350, the outlet
		// nearest that fix.
		assertAt(7.2931, 80.6350, camera.target);
		assertEquals(13f, camera.zoom, 0f);
	}

	@Test
	public void anOutletWithoutNumericCoordinatesIsNotSaved() throws Exception {
		grant();
		// Unplaced has the latitude "n/a", so only Placed is saved, at index 0, with a count of
		// one.
		server.override(GEO, "{\"status\": true, \"msg\": \"\", \"data\": ["
				+ "{\"name\": \"Unplaced\", \"latitude\": \"n/a\", \"longitude\": \"80.1\"},"
				+ "{\"name\": \"Placed\", \"latitude\": \"7.1\", \"longitude\": \"80.1\"}]}");
		MapsActivity screen = Robolectric.buildActivity(MapsActivity.class).setup().get();
		SharedPreferences prefs = context().getSharedPreferences("location", Context.MODE_PRIVATE);
		waitFor(() -> "Placed".equals(prefs.getString("location0", null)));
		assertEquals(1, prefs.getInt("locationCount", 0));
		// With Placed the only saved outlet, a fix at 7.0, 80.0 must centre the camera on it at
		// 7.1, 80.1.
		shadowOf(locations()).simulateLocation(fix(7.0, 80.0));
		shadowOf(Looper.getMainLooper()).idle();
		assertAt(7.1, 80.1, map(screen).getCameraPosition().target);
	}

	@Test
	public void nearestLocationWarnsWithoutGpsAndOffline() throws Exception {
		gps(false);
		Robolectric.buildActivity(MapsActivity.class).setup();
		// With GPS off the screen warns with the GPS-not-found toast.
		assertEquals(context().getString(R.string.error_gps_not_found), toast());

		gps(true);
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Zero geo-code hits after the reset show the offline screen never sent the request and
		// showed the no-internet toast instead.
		server.reset();
		Robolectric.buildActivity(MapsActivity.class).setup();
		assertEquals(context().getString(R.string.error_no_internet), toast());
		assertEquals(0, server.hits(GEO));
	}

	@Test
	public void shopMapButtonOpensThePlaceCentredAndAsksForPermission() throws Exception {
		Activity shops = Robolectric.buildActivity(Activity.class).get();
		// The listener is called with a plain Activity and a null view, and the Intent it starts
		// opens the single map twice, first without permission.
		new ShopMapClickListener(shops, "6.0329", "80.2168", "Galle Fort Outlet").onClick(null);
		Intent intent = shadowOf(shops).getNextStartedActivity();

		SingleMapLocationActivity denied = Robolectric.buildActivity(SingleMapLocationActivity.class, intent)
				.setup().get();
		// Without permission the screen requests fine location and leaves the my-location layer
		// off.
		ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
		assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
		assertFalse(map(denied).isMyLocationEnabled());

		grant();
		SingleMapLocationActivity screen = Robolectric.buildActivity(SingleMapLocationActivity.class, intent)
				.setup().get();
		assertEquals("Galle Fort Outlet", ((TextView) screen.findViewById(R.id.subHeading)).getText().toString());
		GoogleMap map = map(screen);
		assertEquals(Arrays.asList("Galle Fort Outlet"), titles(map));
		assertAt(6.0329, 80.2168, map.getMarkers().get(0).getPosition());
		// The only marker and the camera both sit on the shop's coordinates, parsed from "6.0329"
		// and "80.2168", at zoom 13.
		assertAt(6.0329, 80.2168, map.getCameraPosition().target);
		assertEquals(13f, map.getCameraPosition().zoom, 0f);
		assertTrue(map.isMyLocationEnabled());
	}

	@Test
	public void nearestMultiLocationsSavesOutletsAndMarksEachAndTheDevice() throws Exception {
		// The fix is set before building, so it is already the last known location when the screen
		// starts; no permission is granted here.
		fix(6.95, 79.90);
		NearestMultiLocations screen = Robolectric.buildActivity(NearestMultiLocations.class).setup().get();
		assertOutletsSaved();
		GoogleMap map = map(screen);
		// Six markers are awaited: the five outlets in reply order, then "It's Me!" at the
		// device's fix.
		waitFor(() -> map.getMarkers().size() == 6);
		assertEquals(Arrays.asList("Colombo Flagship Store", "Kandy City Centre", "Galle Fort Outlet",
				"Jaffna Main Street", "Kurunegala Clock Tower", "It's Me!"), titles(map));
		assertAt(6.95, 79.90, map.getMarkers().get(5).getPosition());
		assertAt(6.95, 79.90, map.getCameraPosition().target);
		assertEquals(13f, map.getCameraPosition().zoom, 0f);
	}

	@Test
	public void failedGeoCodeReplyWarnsAndKeepsTheSavedOutlets() throws Exception {
		fix(6.95, 79.90);
		Robolectric.buildActivity(NearestMultiLocations.class).setup();
		assertOutletsSaved();
		// The geo-code path now returns the reply built by StubServer.fail, so the next screen
		// must show the location-not-found toast.
		server.override(GEO, StubServer.fail("No outlets found").toString());
		String notFound = context().getString(R.string.error_location_not_found);
		NearestMultiLocations screen = Robolectric.buildActivity(NearestMultiLocations.class).setup().get();
		waitFor(() -> notFound.equals(toast()));
		// The outlets saved by the first screen survive the failed reply, and the new map still
		// ends with six markers.
		assertOutletsSaved();
		waitFor(() -> map(screen).getMarkers().size() == 6);

		grant();
		// The toast count is taken before MapsActivity starts, so the wait ends only on a new
		// toast and not on the one the previous screen left.
		int shown = ShadowToast.shownToastCount();
		Robolectric.buildActivity(MapsActivity.class).setup();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		assertEquals(notFound, toast());
		assertOutletsSaved();
	}

	@Test
	public void nearLocationMarksTheDeviceAndWarnsWithoutGps() throws Exception {
		fix(7.0, 80.0);
		ActivityController<NearLocationActivity> near = Robolectric.buildActivity(NearLocationActivity.class).setup();
		NearLocationActivity screen = near.get();
		GoogleMap map = map(screen);
		List<Marker> markers = map.getMarkers();
		assertEquals(4, markers.size());
		// Of the four markers, the first is at 6.9134872, 79.8867601 and the last, index 3, is at
		// the device fix of 7.0, 80.0, where the camera centres.
		assertAt(6.9134872, 79.8867601, markers.get(0).getPosition());
		assertAt(7.0, 80.0, markers.get(3).getPosition());
		assertAt(7.0, 80.0, map.getCameraPosition().target);
		assertEquals(13f, map.getCameraPosition().zoom, 0f);
		// Destroying the screen must take it off the LocationManager's update listeners, so it
		// gets no fixes once gone.
		near.destroy();
		assertFalse(shadowOf(locations()).getLocationUpdateListeners().contains(screen));

		gps(false);
		NearLocationActivity warned = Robolectric.buildActivity(NearLocationActivity.class).setup().get();
		// With GPS off a dialog shows and no markers are drawn; its negative button must close the
		// screen.
		assertTrue(dialog().isShowing());
		assertTrue(map(warned).getMarkers().isEmpty());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(warned::isFinishing);
	}
}
