/*
 * Shows saved locations from a server reply on a map, marks the device's position, and centres the
 * camera on the saved location nearest to it. onCreate sets up the screen, asks for location
 * permission or builds the LocationTracker, requests the map and posts the geo-code request.
 * handleServerResponse stores each returned location under indexed lat/lng/location keys in the
 * "location" preferences and draws markers, and onLocationChanged reads those keys back on each
 * fix. The map field stays null until onMapReady, so the drawing code guards against it, while the
 * paused flag with onPause and onResume decides when the tracker may run.
 */
package com.lorvora.selfcare;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvora.selfcare.model.GeoLocation;
import com.lorvora.selfcare.parser.GeoCodeParser;

import java.util.List;

/**
 * Receives the map through OnMapReadyCallback and position fixes through LocationUpdateListener;
 * both arrive later as callbacks, not during onCreate.
 */
public class MapsActivity extends FragmentActivity implements
		OnMapReadyCallback, LocationUpdateListener {

	public static final String logTag = MapsActivity.class
			.getSimpleName();
	/**
	 * Filled from the server_address string resource in onCreate and used as the prefix of the
	 * geo-code URL; being static, it is shared by all instances.
	 */
	private static String serverAddress = "";
	/**
	 * Null until onMapReady stores the fragment's map; initMap asks again only while it stays
	 * null.
	 */
	private GoogleMap map;
	/**
	 * Number of lat/lng/location entries to read from locationPrefs; read in onCreate and set again
	 * when handleServerResponse stores a reply.
	 */
	int savedLocationCount = 0;
	/**
	 * Opened in onCreate on the same "location" file that handleServerResponse writes, so each fix
	 * sees the last stored reply.
	 */
	SharedPreferences locationPrefs;
	/**
	 * savedLat and savedLng hold entry 0 of the stored list during onLocationChanged, where they
	 * seed the nearest-distance search.
	 */
	String savedLat = "";
	String savedLng = "";
	/**
	 * Created only once location permission is granted, in onCreate or onRequestPermissionsResult;
	 * it stays null otherwise, so each use checks it.
	 */
	private LocationTracker locationTracker;
	Typeface typeface = null;

	Marker currentMarker = null;
	/** True from onPause to onResume, so that a reply that comes meanwhile starts no updates. */
	boolean paused = false;

	// Haversine distance between two coordinates, returned in meters
	public static float calculateDistanceMeters(double lat1, double lon1,
			double lat2, double lon2) {

		// Mean Earth radius in miles, so tempDist below is in miles until multiplied by
		// metersPerMile.
		double radiusEarth = 3958.75;
		double distLat = Math.toRadians(lat2 - lat1);
		double distLon = Math.toRadians(lon2 - lon1);

		double sindLat = Math.sin(distLat / 2);
		double sindLon = Math.sin(distLon / 2);

		// tempA is the haversine term sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2); sindLat and
		// sindLon supply the second factor of each square.
		double tempA = Math.sin(distLat / 2) * sindLat
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(distLon / 2) * sindLon;
		// Central angle in radians. For two points one degree of latitude apart on one meridian,
		// tempA ≈ 7.615e-5 and tempC ≈ 0.017453, so tempDist ≈ 69.09 miles.
		double tempC = 2 * Math.atan2(Math.sqrt(tempA), Math.sqrt(1 - tempA));
		double tempDist = radiusEarth * tempC;

		// Meters per mile, rounded down, so 69.09 miles comes out as about 111,170 m.
		int metersPerMile = 1609;
		// Narrowed to float, which is enough for the distance comparisons in onLocationChanged.
		return new Float(tempDist * metersPerMile);
	}

	/**
	 * Builds a POST request carrying verification_code and primary_no and runs it on a new
	 * VerificationTask bound to this activity; primaryNo may be null when the session holds none.
	 */
	private void sendVerificationRequest(String url, String verificationCode,
			String primaryNo) {
		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verificationCode);
		requestParams.addParam("primary_no", primaryNo);

		new VerificationTask(this).execute(requestParams);
	}

	/**
	 * Request codes must stay distinct so onRequestPermissionsResult can tell the two cases apart,
	 * and below 256, the most a support FragmentActivity accepts.
	 */
	private static final int REQUEST_CODE_ASK_MULTIPLEPERMISSION = 201;

	/**
	 * Requests the map only while none is held; the fragment delivers it later through onMapReady,
	 * which enables the my-location layer.
	 */
	private void initMap() {
		if (this.map == null) {
			((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
		}
	}

	/**
	 * Asks for permission and returns when neither fine nor coarse location is granted; the answer
	 * arrives in onRequestPermissionsResult under REQUEST_CODE_ASK_MULTIPLEPERMISSION.
	 */
	private void enableMyLocation(){

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				) {

			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
			},REQUEST_CODE_ASK_MULTIPLEPERMISSION);

			return;
		}

		// Reached only with fine or coarse location granted; map is set here because the only
		// caller is onMapReady.
		map.setMyLocationEnabled(true);
	}

	/**
	 * Sets the app-wide SERIF default font for the saved language position before the back key
	 * closes this screen; positions 0, 1 and 2 each pick a font, and any other value leaves the
	 * default unchanged.
	 */
	final void applyFontPreference(){
		int languagePos = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE).getInt("pos", 0);

		if (languagePos == 0) {
			FontManager.setDefaultFont(getApplicationContext(), "SERIF",
					"RonniaReg.otf");
		} else if (languagePos == 1) {
			FontManager.setDefaultFont(getApplicationContext(), "SERIF", "fm_abhay.otf");
		} else if (languagePos == 2) {
			FontManager.setDefaultFont(getApplicationContext(), "SERIF", "Bamini.otf");
		}


	}

	@Override
	public void onLocationChanged(Location location) {

		Log.d(logTag, location.toString());
		// An update can come before onMapReady has delivered the map; the next one draws.
		if (map == null) {
			return;
		}

		double lat = location.getLatitude();
		double lng = location.getLongitude();
		LatLng latLng = new LatLng(lat, lng);

		if (currentMarker != null) {
			currentMarker.remove();

		}

		MarkerOptions markerOptions = new MarkerOptions().position(latLng)
				.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
				.title("I am here!");
		currentMarker = map.addMarker(markerOptions);
		currentMarker.showInfoWindow();
		// -1 only marks that no distance has been computed yet; it is replaced before use whenever
		// saved locations exist.
		float nearestDistance = -1;
		String nearest_lat = "", nearest_long = "";

		if (savedLocationCount > 0) {

			// Entry 0 seeds the search; missing keys read as "0", which parses to coordinate 0.0.
			String lat_temp = locationPrefs.getString("lat" + 0, "0");
			String long_temp = locationPrefs.getString("lng" + 0, "0");

			savedLat = locationPrefs.getString("lat" + 0, "0");
			savedLng = locationPrefs.getString("lng" + 0, "0");

			nearestDistance = calculateDistanceMeters(lat, lng,
					Double.parseDouble(savedLat), Double.parseDouble(savedLng));

			nearest_lat = lat_temp;
			nearest_long = long_temp;

			// Index 0 is compared again here without effect, since an equal distance never wins;
			// the loop also draws the map_ico2 marker of every entry.
			for (int j = 0; j < savedLocationCount; j++) {

				lat_temp = locationPrefs.getString("lat" + j, "0");
				long_temp = locationPrefs.getString("lng" + j, "0");
				float tempDistance = calculateDistanceMeters(lat, lng,
						Double.parseDouble(lat_temp),
						Double.parseDouble(long_temp));
				// Strict comparison keeps the earlier entry on ties: distances 500, 300, 300 leave
				// entry 1 as the nearest.
				if (nearestDistance > tempDistance) {
					nearestDistance = tempDistance;
					nearest_lat = lat_temp;
					nearest_long = long_temp;

				}
				MarkerOptions markerOptions1 = new MarkerOptions()
						.position(
								new LatLng(Double.parseDouble(lat_temp), Double
										.parseDouble(long_temp)))
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_ico2))
						.title(locationPrefs.getString("location" + j, ""));

				map.addMarker(markerOptions1);

			}

			Log.d("focusLat", nearest_lat);

			Log.d("focusLong", nearest_long);

			LatLng focuseLocation = new LatLng(
					Double.parseDouble(nearest_lat),
					Double.parseDouble(nearest_long));

			// The nearest entry gets an extra marker with the map_ico icon, in addition to its
			// map_ico2 one.
			MarkerOptions markerOptions1 = new MarkerOptions()
					.position(
							new LatLng(Double.parseDouble(nearest_lat),
									Double.parseDouble(nearest_long)))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ico));
			Marker marker = map.addMarker(markerOptions1);
			// The title comes from the "Nearest Location" preference key and is empty when that
			// key is absent.
			marker.setTitle(locationPrefs.getString("Nearest Location", ""));
			// Camera moves to the nearest saved location at zoom 13, tilted 30 degrees.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(focuseLocation).zoom(13f).bearing(0f).tilt(30f).build();
			map
					.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

		} else {
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(latLng).zoom(13f).bearing(0f).tilt(30f).build();
			map
					.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Stored before enableMyLocation, which calls setMyLocationEnabled on this field.
		this.map = googleMap;
		enableMyLocation();
	}

	/**
	 * A null reply shows the network-failure toast, a null list from GeoCodeParser shows
	 * location-not-found, and only a first entry with isSuccess true leads to storing and drawing.
	 */
	protected void handleServerResponse(final String serverResponse) {

		if (serverResponse != null) {

			List<GeoLocation> geoLocationList = GeoCodeParser
					.parse(serverResponse);
			if (geoLocationList != null) {

				// Success is read from the first element alone; the rest are stored whatever their
				// own flag says.
				if (geoLocationList.get(0).isSuccess() == true) {

					SharedPreferences sharedPreferences = getSharedPreferences(
							"location", Context.MODE_PRIVATE);
					Editor prefsEditor = sharedPreferences.edit();

					// The count is the full list size, even if some entries later fail to become
					// markers.
					prefsEditor.putInt("locationCount",
							geoLocationList.size());

					// Entry i goes to keys lat<i>, lng<i> and location<i>; entries left over from
					// a longer earlier reply stay in the file but fall beyond the new count and
					// are not read.
					for (int i = 0; i < geoLocationList.size(); i++) {
						try {
							prefsEditor.putString("lat" + i,
									geoLocationList.get(i).getLatitude());

							prefsEditor.putString("lng" + i,
									geoLocationList.get(i).getLongitude());

							prefsEditor.putString("location" + i,
									geoLocationList.get(i).getName());

							// Markers are drawn now only if the map has arrived; otherwise the
							// next fix draws them from the stored keys.
							if (map != null) {
								MarkerOptions markerOptions = new MarkerOptions()
										.position(
												new LatLng(Double
														.parseDouble(geoLocationList
																.get(i)
																.getLatitude()),
														Double
																.parseDouble(geoLocationList
																		.get(i)
																		.getLongitude())))
										.icon(BitmapDescriptorFactory
												.fromResource(R.drawable.map_ico2))
										.title(
												geoLocationList.get(i)
														.getName());
								map.addMarker(markerOptions);
							}

						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					// commit writes synchronously, so the keys exist before savedLocationCount is
					// raised and updates start.
					prefsEditor.commit();
					// Updated in memory because the stored count is read from locationPrefs only
					// in onCreate.
					savedLocationCount = geoLocationList.size();
					initMap();
					// Updates start only with a tracker, meaning permission was granted, and only
					// while the activity is not paused.
					if (locationTracker != null && !paused) {
						locationTracker.startUpdates();
					}
				}
				// Logged whenever the parse gave a list, including when the first entry reports
				// failure.
				Log.d("server response", serverResponse);
			} else {

				Toast.makeText(getApplicationContext(),
						R.string.error_location_not_found, Toast.LENGTH_LONG)
						.show();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A custom title has to be requested before setContentView, which is why this call comes
		// first.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_near_location);

		if (customTitleSupported)
			getWindow()
					.setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
							R.layout.my_title);
		TextView titleTextView = (TextView) findViewById(R.id.myTitle);
		if (titleTextView != null) {
			titleTextView.setText("My Carrier");
			titleTextView.setTypeface(Typeface.createFromAsset(getAssets(),"RonniaReg.otf"));
		}

		TextView infocusCommon = (TextView) findViewById(R.id.infocusMobileCommon);
		TextView infocusLbl = (TextView) findViewById(R.id.infocusLbl);
		TextView headingText = (TextView) findViewById(R.id.heading);
		String infocusNo;
		String primaryNo;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		int languagePos = sharedPreferences.getInt("pos", 0);
		sharedPreferences = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		infocusNo = sharedPreferences.getString("infocus_no", "");
		// primary_no defaults to null and is sent as-is in the geo-code request.
		primaryNo = sharedPreferences.getString("primary_no", null);

		// Positions 0 and 1 pick their own fonts; any other value, not just 2, falls through to
		// Bamini.otf.
		if (languagePos == 0) {

			typeface = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
		} else if (languagePos == 1) {

			typeface = Typeface.createFromAsset(getAssets(), "fm_abhay.otf");
		} else {
			typeface = Typeface.createFromAsset(getAssets(), "Bamini.otf");
		}

		headingText.setText(R.string.activity_near_location_heading);
		headingText.setTypeface(typeface);
		infocusLbl.setTypeface(typeface);
		infocusCommon.setText(infocusNo);
		Resources resource = this.getResources();
		// Must be set before the geo-code URL is built below.
		serverAddress = resource.getString(R.string.server_address);

		ImageView heading_ic = (ImageView) findViewById(R.id.heading_icon);
		heading_ic.setOnClickListener(new MapsHeadingClickListener(this));

		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new MapsLogoClickListener(this));
		heading_ic.setImageResource(R.drawable.near_location_heading);
		// Without either location permission the tracker stays null, and the permission result
		// under PERMISSION_REQUEST_CODE creates it later.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				) {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
			},PERMISSION_REQUEST_CODE);
		}
		else
		{
			locationTracker = new LocationTracker(getApplicationContext(), this);
		}

		locationPrefs = this.getSharedPreferences("location",
				Context.MODE_PRIVATE);

		// Reads the count stored by the last successful reply, so saved entries can be drawn
		// before a new reply arrives.
		savedLocationCount = locationPrefs.getInt("locationCount", 0);

		((SupportMapFragment) this.getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMapAsync(this);

		if (NetworkUtils.isNetworkAvailable(this)) {
			sendVerificationRequest(
					serverAddress + "service/geo-code/get-geo-code", "123456",
					primaryNo);
		} else {
			Toast.makeText(getApplicationContext(), R.string.error_no_internet,
					Toast.LENGTH_LONG).show();
		}

		// Initial wide view at zoom 8 around fixed coordinates, shown before any fix or reply.
		LatLng latLng = new LatLng(Double.parseDouble("7.8772157"),
				Double.parseDouble("80.7003428"));
		CameraPosition cameraPosition = new CameraPosition.Builder().target(
						latLng).zoom(8f).bearing(0f).tilt(30f).build();
		// map is assigned only in onMapReady; the catch keeps onCreate going while it is still
		// null.
		try {
			map.animateCamera(CameraUpdateFactory
				.newCameraPosition(cameraPosition));

		} catch (Exception e) {
			e.printStackTrace();
		}

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// GPS being off only produces a warning; nothing else here depends on it.
		boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (!gps_enabled) {
			Toast.makeText(getApplicationContext(), R.string.error_gps_not_found,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the first back press this restores the font default and finishes; the event still
		// goes on to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			applyFontPreference();
			MapsActivity.this.finish();

		}
		return super.onKeyDown(keyCode, event);

	}

	private static final int PERMISSION_REQUEST_CODE = 200;

	@Override
	protected void onPause() {
		super.onPause();
		// Set before stopping updates so that a reply arriving while paused does not restart them.
		paused = true;
		if (locationTracker != null) {
			locationTracker.stopUpdates();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {

		// grantResults is empty when the request is cancelled, which makes grantResults[0] throw;
		// the catch absorbs that and any other failure here.
		try
		{
			switch (requestCode) {
				case PERMISSION_REQUEST_CODE:
					// Only the first result is checked, then both permissions are rechecked, so
					// the tracker is built only when fine and coarse are both granted;
					// startUpdates is called from onResume and handleServerResponse.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
								) {
							locationTracker = new LocationTracker(getApplicationContext(), this);
						}

					} else {
						ErrorMessageHelper
								.showMessage(
										"This app requires location permission to find the your location",
										this,
										0);

					}
					break;

				case REQUEST_CODE_ASK_MULTIPLEPERMISSION:

					// This request comes from enableMyLocation, which runs from onMapReady, so map
					// is already set here.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
								) {
							map.setMyLocationEnabled(true);
						}

					} else {
						ErrorMessageHelper
								.showMessage(
										"This app requires location permission to find the your location",
										this,
										0);
					}

					break;

				default:
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
					break;

			}
		}

		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared first so that handleServerResponse may start updates again; initMap asks for the
		// map if it is still missing.
		paused = false;
		initMap();
		if (locationTracker != null)
			locationTracker.startUpdates();
	}
}
