/*
 * Fetches a list of named locations from the server, stores them in the location preferences and
 * marks them on a map with the user's position. onCreate shows the GPS warning when GPS is off.
 * Otherwise it posts the primary number through SaveLocationsTask. saveLocationsResponse parses a
 * response, saves its entries under indexed keys and runs setupMap. setupMap asks for the map when
 * it is missing; onMapReady stores the map and runs setupMap again, which then draws each saved
 * location. A Play-services location client is connected in onCreate and disconnected in
 * onDestroy; its onConnected callback only logs the last location.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.lorvora.selfcare.parser.GeoCodeParser;
import com.lorvora.selfcare.model.GeoLocation;

import java.util.List;

public class NearestMultiLocations extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    /**
     * Static, so it is shared by all instances. onCreate sets it before postVerification builds
     * its URL from it.
     */
    private static String serverAddress = "";

    private GoogleApiClient googleApiClient;
    GoogleMap map;
    SharedPreferences locationPrefs;
    /**
     * lat and lng hold strings read from preferences while setupMap draws. locationCount holds how
     * many entries it drew.
     */
    int locationCount = 0;
    String lat ="";
    String lng="";

    // Haversine distance: earth radius in miles, result converted to metres
    public static float distanceInMeters(double lat1 , double lng1 , double lat2 , double lng2) {
        // c is the central angle in radians, so R * c gives miles, and the factor of 1609 then
        // turns miles into metres.
        final double R = 3958.75;
        Double latDistance = Math.toRadians(lat2 - lat1);
        Double lonDistance = Math.toRadians(lng2 - lng1);
        Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Example: (0,0) to (1,0) gives latDistance 0.017453 rad, a about 7.615e-5 and c about
        // 0.017453. R * c is about 69.09 miles, times 1609 is about 111,170 m, and the result is
        // narrowed to a float.
        Double distance = R * c * 1609;

        return new Float(distance);
    }

    /**
     * Sends verification_code and primary_no as POST parameters. The task is given this activity.
     */
    private void postVerification(String requestUrl, String verificationCode, String primaryNo) {
        RequestParams requestParams = new RequestParams();
        requestParams.setMethod("POST");
        requestParams.setUrl(requestUrl);
        requestParams.addParam("verification_code", verificationCode);
        requestParams.addParam("primary_no", primaryNo);
        new SaveLocationsTask(NearestMultiLocations.this).execute(requestParams);
    }

    private void setupMap() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
        if (status != ConnectionResult.SUCCESS) {
            // Passed as the request code of the Play-services error dialog.
            final int requestCode = 10;
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
            dialog.show();
        } else if (map == null) {
            // The map comes later through onMapReady, which runs setupMap again.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        } else {
            // In this branch the map is ready. Markers are added without clearing, so each run
            // here adds a fresh set over any earlier ones.
            map.setMyLocationEnabled(true);
            locationPrefs = getSharedPreferences("location", MODE_PRIVATE);
            locationCount = locationPrefs.getInt("locationCount", 0);
            // Create Marker for each location
            for (int i = 0; i < locationCount; i++) {
                // Each entry i lives under the keys lat i, lng i and location i. A missing
                // coordinate reads as "0", and a non-numeric one makes parseDouble throw.
                lat = locationPrefs.getString(("lat" + i), "0");
                lng = locationPrefs.getString(("lng" + i), "0");
                map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                        .title(locationPrefs.getString(("location" + i), "")));
            }
            if ((locationCount > 0) && (map != null)) {
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                String provider = locationManager.getBestProvider(criteria, true);
                Location location = null;
                // getBestProvider can return null when no provider is enabled. In that case
                // location stays null and no "It's Me!" marker is drawn.
                if (provider != null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
                if (location != null) {
                    map.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .title("It's Me!")
                    );
                    map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    // The marker click listener is set only when a current fix was found.
                    map.setOnMarkerClickListener(new MarkerClickListener(NearestMultiLocations.this));
                }
            }
            // The zoom is applied even when no locations are stored.
            map.animateCamera(CameraUpdateFactory.zoomTo(13));
        }
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            Log.d("MyLastLat", String.valueOf(location.getLatitude()));
            Log.d("MyLastLong", String.valueOf(location.getLongitude()));
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setupMap();
    }

    /**
     * A null string gives a network toast, and a null parse result gives a not-found toast. In
     * both cases the stored list is left untouched.
     */
    protected void saveLocationsResponse(String strResp) {
        if (strResp != null) {
            List<GeoLocation> geoLocations = GeoCodeParser.parse(strResp);
            if (geoLocations != null) {
                SharedPreferences locationPrefs = getSharedPreferences("location", MODE_PRIVATE);
                SharedPreferences.Editor edt = locationPrefs.edit();
                // Keys from an earlier, longer list stay behind, but setupMap reads only up to
                // locationCount, so they are never drawn.
                edt.putInt("locationCount", geoLocations.size());
                for (int i = 0; i < geoLocations.size(); i++) {
                    edt.putString(("lat" + i), geoLocations.get(i).getLatitude());
                    edt.putString(("lng" + i), geoLocations.get(i).getLongitude());
                    edt.putString(("location" + i), geoLocations.get(i).getName());
                }
                // commit writes synchronously, so the setupMap call below reads the new entries.
                edt.commit();
                Log.d("server response", strResp);
            } else {
                Toast.makeText(this.getApplicationContext(), R.string.error_location_not_found, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
        }

        // Runs in every case, so locations saved by an earlier success are still drawn after a
        // failure.
        setupMap();
    }


    /**
     * Only builds the client. onCreate connects it, and onDestroy disconnects it.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_near_location);

        if (customTitleSupported) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitle = (TextView) findViewById(R.id.myTitle);
        if (myTitle != null) {
            myTitle.setText("Telvora Selfcare");
            final Typeface tf = Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf");
            myTitle.setTypeface(tf);
        }

        SharedPreferences userSessionPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
        // Null when no primary_no is stored, and it is then posted as it is.
        String primaryNo = userSessionPrefs.getString("primary_no", null);

        serverAddress = getResources().getString(R.string.server_address);
        ImageView heading_icon_img = (ImageView) findViewById(R.id.heading_icon);
        heading_icon_img.setOnClickListener(new HeadingIconClickListener(this));
        ImageView logo_img = (ImageView) findViewById(R.id.mainLogo);
        logo_img.setOnClickListener(new LogoClickListener(this));
        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView heading_icon = (ImageView) findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_near_location_heading);
        heading_icon.setImageResource(R.drawable.near_location_heading);

        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage("Please enable GPS facility to access this service!")
                    .setCancelable(false)
                    .setNegativeButton("OK", new GpsEnableListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // The verification code is sent as a fixed literal. With GPS off, no request is made
            // and no map is set up on this path.
            postVerification(serverAddress + "service/geo-code/get-geo-code", "123456", primaryNo);
        }

        // The client is built and connected whether or not GPS is on. onDestroy relies on this to
        // have a client to disconnect.
        buildGoogleApiClient();
        googleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        googleApiClient.disconnect();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


}
