/*
 * Shows a map with the current position and two fixed points. If GPS is disabled, a warning dialog
 * with GpsWarningListener appears instead. Otherwise onCreate asks for the map asynchronously,
 * sends the last known fix to onLocationChanged and subscribes to updates. onLocationChanged draws
 * only after onMapReady has stored the map in the shared map field, and onDestroy ends the
 * subscription.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class NearLocationActivity extends FragmentActivity implements LocationListener,
        OnMapReadyCallback {
    GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not used, and this screen sets no title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.activity_near_location);

        ImageView heading_icon_img = (ImageView) findViewById(R.id.heading_icon);
        heading_icon_img.setOnClickListener(new HeadingIconClickListener(this));
        ImageView logo_img = (ImageView) findViewById(R.id.mainLogo);
        logo_img.setOnClickListener(new LogoClickListener(this));
        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView heading_icon = (ImageView) findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_near_location_heading);
        heading_icon.setImageResource(R.drawable.nearlocation);

        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage("Please anable GPS facility to access this service!")
                    .setCancelable(false)
                    .setNegativeButton("OK", new GpsWarningListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                    R.id.map));
            // onMapReady gets the map later and enables the my-location layer.
            mapFragment.getMapAsync(this);
            LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Empty Criteria with enabledOnly set to true picks among the enabled providers only.
            String provider = locationManager.getBestProvider(criteria, true);
            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                // At this point the map field may still be null, in which case onLocationChanged
                // returns and the first drawing waits for a later update.
                onLocationChanged(location);
            }
            // Asks for updates at most about every 20000 ms, with a minimum distance of 0 metres.
            // They arrive through onLocationChanged until onDestroy removes them.
            locationManager.requestLocationUpdates(provider, 20000, 0, this);
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix can come before onMapReady has delivered the map; the next update draws it.
        if (map == null) {
            return;
        }

        // Getting latitude of the current location
        double latitude = location.getLatitude();

        // Getting longitude of the current location
        double longitude = location.getLongitude();

        // Creating a LatLng object for the current location
        LatLng latLng = new LatLng(latitude, longitude);

        // These two coordinate pairs are fixed and are marked on every update.
        Double lat = 6.9134872;
        Double lng = 79.8867601;

        Double secondLat = 22.536387;
        Double secondLng = 113.974507;

        LatLng firstPlace = new LatLng(lat, lng);
        LatLng secondPlace = new LatLng(secondLat, secondLng);

        // Markers are added on each call and none are removed, so every update adds another set.
        map.addMarker(new MarkerOptions().position(firstPlace));
        map.addMarker(new MarkerOptions().position(secondPlace));


        // Adds a second marker at the same position as firstPlace.
        addMarker(new LatLng(lat, lng));


        // The camera then moves straight on to latLng. Its final position is the current fix, at
        // zoom 13.
        map.moveCamera(CameraUpdateFactory.newLatLng(firstPlace));
        // showing the current location in the map
        map.addMarker(new MarkerOptions().position(latLng));
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        map.animateCamera(CameraUpdateFactory.zoomTo(13));


    }

    /**
     * Uses map without a null check, so it is called only after onLocationChanged has checked map.
     */
    private void addMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        map.addMarker(markerOptions);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Turning on the my-location layer needs a granted location permission, otherwise the maps
        // library throws a SecurityException.
        map.setMyLocationEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The updates asked for in onCreate end with the screen.
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
