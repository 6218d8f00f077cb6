/*
 * Shows one place on a map as a titled marker, with the camera animated onto it; the place arrives
 * as latitude, longitude and name strings in the launching Intent. onCreate reads those extras,
 * sets the title, heading font and stored connection number, and then either asks for location
 * permission or creates a LocationTracker. onResume later requests the map asynchronously, so the
 * coordinate fields are already filled when onMapReady parses them. Location permission is asked
 * for under two request codes: 200 from onCreate, whose grant creates the tracker, and 201 from
 * enableMyLocation, whose grant turns on the map's my-location layer. The tracker, when present,
 * is told to update on each resume and pause.
 */
package com.lorvora.selfcare;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class SingleMapLocationActivity extends
		FragmentActivity implements OnMapReadyCallback,
		LocationUpdateListener {

	/**
	 * Stays null until onMapReady assigns it, and setUpMap only asks for the map while it is still
	 * null.
	 */
	public GoogleMap map;
	public static final String mapsActivityName = MapsActivity.class.getSimpleName();

	/**
	 * Loaded from the "location" preferences in onCreate, defaulting to 0 when the key is absent.
	 */
	int locationCount=0;
	/**
	 * Filled from the "lati", "long" and "name" extras in onCreate; onMapReady feeds latitude and
	 * longitude to Double.parseDouble, so they must hold decimal numbers by the time the map is
	 * ready.
	 */
	String latitude="",longitude="",placeName="";
	/**
	 * Created only while location permission is held, either in onCreate or after a grant for
	 * request 200; it stays null otherwise, which is why onPause and onResume test it before
	 * calling update.
	 */
	private LocationTracker locationTracker;
	Marker marker = null;
	SharedPreferences locationPrefs;

	private void setUpMap() {

		if (map == null) {
			// Try to obtain the map from the SupportMapFragment.
			// onMapReady gets the map later and enables the my-location layer.
			((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMapAsync(this);
		}

	}


	/**
	 * Enables the map's my-location layer if either fine or coarse location is already granted;
	 * otherwise asks for both under code 201, and onRequestPermissionsResult turns the layer on
	 * after the grant. It runs from onMapReady, so map is already set here.
	 */
	private void enableMyLocation(){
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION},
					201);

		}
		else{
			map.setMyLocationEnabled(true);
		}
	}

	/**
	 * Maps the saved language position to a font file and registers it through FontManager as the
	 * application's default for the SERIF family; with no saved value the position defaults to 0,
	 * and a position outside 0 to 2 changes nothing.
	 */
	final void applySavedFont()
	{
		SharedPreferences pref;
		pref=getSharedPreferences("language_prefrence", Context.MODE_PRIVATE);
		int pos=pref.getInt("pos", 0);
		if(pos==0)
		{
			FontManager.setDefaultFont(getApplicationContext(), "SERIF", "RonniaReg.otf");
		}
		else if(pos==1)
		{
			FontManager.setDefaultFont(getApplicationContext(), "SERIF", "fm_abhay.otf");
		}
		else if(pos==2)
		{
			FontManager.setDefaultFont(getApplicationContext(), "SERIF", "Bamini.otf");
		}
	}

	/**
	 * Location fixes delivered by the tracker are not used by this screen.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		enableMyLocation();
		// The same coordinates serve as the marker position and the camera target; for example,
		// extras "6.9" and "79.8" give LatLng(6.9, 79.8) for both.
		LatLng current = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

		MarkerOptions placeMarker = new MarkerOptions()
				.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ico2))
				.title(placeName);
		map.addMarker(placeMarker);

		// Zoom 13 frames the area around the place, bearing 0 keeps north at the top, and the
		// 30-degree tilt gives a slightly angled view; animateCamera moves there smoothly rather
		// than jumping.
		CameraPosition cameraPosition = new CameraPosition.Builder()

				.target(current)
				.zoom(13.0F)
				.bearing(0.0F)
				.tilt(30.0F)
				.build();

		map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the platform throws; the custom
        // title layout is applied only when the feature was accepted.
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_single_location);
        if(customTitleSupported){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }

        TextView myTitle = (TextView) findViewById(R.id.myTitle);
        if(myTitle != null)

        {

            myTitle.setText("Northwind Mobile");

            Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf");

            myTitle.setTypeface(myTypeface);
        }

        Typeface typeface;

        TextView txtinfocus=(TextView)findViewById(R.id.infocusMobileCommon);
        TextView txtinfocuslbl=(TextView)findViewById(R.id.infocusLbl);
        TextView heading=(TextView)findViewById(R.id.heading);
        SharedPreferences pref;
        pref=getSharedPreferences("language_prefrence",Context.MODE_PRIVATE);
        int pos=pref.getInt("pos", 0);

        pref=getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        String infocus_no=pref.getString("infocus_no", "");

		// Positions 0 and 1 pick their own fonts, while every other value, including ones above 2,
		// falls through to the third font.
		if(pos==0)
		{
			typeface=Typeface.createFromAsset(getAssets(),"RonniaReg.otf");
		}
		else if(pos==1)
		{
			typeface = Typeface.createFromAsset(getAssets(),"fm_abhay.otf");
		}
		else
		{
			typeface = Typeface.createFromAsset(getAssets(),"Bamini.otf");
		}

		heading.setText(R.string.activity_customer_service_heading);
        heading.setTypeface(typeface);
        txtinfocuslbl.setTypeface(typeface);
        txtinfocus.setText(infocus_no);

        ((ImageView)findViewById(R.id.heading_icon)).setOnClickListener(new SingleMapHeadingListener(this));
        ((ImageView)findViewById(R.id.mainLogo)).setOnClickListener(new SingleMapLogoListener(this));
        ((ImageView) findViewById(R.id.heading_icon)).setImageResource(R.drawable.customer_service);



        Intent in=this.getIntent();
		 latitude=in.getStringExtra("lati");
		 longitude=in.getStringExtra("long");
		 placeName=in.getStringExtra("name");

		// Any exception from analytics tracking is swallowed, so a tracking failure cannot stop
		// the screen from opening.
		try {
			AnalyticsTracker.track(SingleMapLocationActivity.this, R.string.key_infoservice_locationservice_view_on_map);
		} catch (Exception e) {
		}

		TextView subHeading=(TextView)findViewById(R.id.subHeading);
		subHeading.setText(placeName);

		// Same test as in enableMyLocation but under code 200, so a grant here leads to creating
		// the tracker rather than enabling the map layer.
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION},
					200);

		}
		else{
			locationTracker = new LocationTracker(
					getApplicationContext(),
					SingleMapLocationActivity.this);
		}


		locationPrefs=this.getSharedPreferences("location",Context.MODE_PRIVATE);

		locationCount=locationPrefs.getInt("locationCount", 0);


	}

	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the first back-key event, not its auto-repeats, restores the saved font and
	        // finishes; the event is still passed on to the superclass.
	        if (keyCode == KeyEvent.KEYCODE_BACK
	                && event.getRepeatCount() == 0) {
	        	applySavedFont();
	        	finish();
	        }
	        return super.onKeyDown(keyCode, event);
	    }

	 @Override
	protected void onPause() {

		super.onPause();

		if (locationTracker != null) {
			locationTracker.update();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try{
			switch (requestCode) {
				case 200: {
					// Only the first result is tested, then both permissions are checked again
					// before the tracker is made; an empty grantResults array throws on the index
					// and lands in the catch below, which just prints the trace.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.checkSelfPermission(this,
								Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
								ActivityCompat.checkSelfPermission(this,
										Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							locationTracker = new LocationTracker(
									getApplicationContext(),
									SingleMapLocationActivity.this);
						}
					}
					else{
						ErrorMessageHelper.showMessage("This app requires location permission to find the your location", this, 0);
					}
					break;
				}
				case 201: {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.checkSelfPermission(this,
								Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
								ActivityCompat.checkSelfPermission(this,
										Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							// Code 201 is only requested from enableMyLocation, which runs inside
							// onMapReady, so map is non-null by the time this result arrives.
							map.setMyLocationEnabled(true);
						}
					}
					else{
						ErrorMessageHelper.showMessage("This app requires location permission to find the your location", this, 0);
					}
					break;
				}
				default: {
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);

				}
			}
		} catch (Exception ex) {ex.printStackTrace();}
	}

	@Override
	protected void onResume() {


		super.onResume();
		// Runs on each resume; the map itself arrives later through onMapReady.
		setUpMap();
		if (locationTracker != null) {
			locationTracker.update();
		}
	}

}
