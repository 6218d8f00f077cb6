/*
 * Lists the roaming regions for the session's number. onCreate sets up the title and header, reads
 * primary_no and platform from "user_session_data", and posts to the getallregions endpoint
 * through a RoamingRegionTask that is given this activity. handleResponse parses the body into
 * RoamingRegionResult entries and judges the response by the first entry only. On success with
 * regions, it fills one list from the parsed results and a second list and the search suggestions
 * from the static RegionData.regions, then attaches an item click listener. Each other outcome
 * closes the screen with a message, except a null body, which offers retry or cancel.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.CustomAutoCompleteTextView;
import com.lorvora.selfcare.model.RoamingRate;
import com.lorvora.selfcare.model.RoamingRegionResult;
import com.lorvora.selfcare.parser.RoamingRegionParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoamingRegionActivity extends Activity{
	boolean ready = true;
	static String serverAddress = "";
	String primaryNo;
	String platform;
	
	/**
	 * The two adapters back different data: regionAdapter wraps RegionData.regions, and
	 * regionListAdapter wraps the parsed server results.
	 */
	RatesListAdapter regionAdapter;
	RegionListAdapter regionListAdapter;
	
	CustomAutoCompleteTextView searchText;
	ListView listView;
	ListView secondListView;
	
	/**
	 * Same request shape as the rates query but without a region_id; the method returns once
	 * task.execute has the parameters.
	 */
	final void postRoamingQuery(String endpoint, String verificationCode, String mobileNumber, String platform){
        	RequestParams rp = new RequestParams();
        	rp.setMethod("POST");
        	rp.setUrl(endpoint);
        	rp.addParam("verification_code", verificationCode);
        	rp.addParam("primary_no", mobileNumber);
        	rp.addParam("platform", platform);
        	RoamingRegionTask task=new RoamingRegionTask(this);
        	task.execute(rp);
    }
	/**
	 * Suggestions come from RegionData.regions, not from the response, so that static list is what
	 * the search box offers. Repeated names keep the flag of their first occurrence.
	 */
	private void setupSearch(){
		ArrayList items = new ArrayList();
		List<Map<String, String>> suggestions = new ArrayList<Map<String, String>>();
		for (RoamingRate aRegion : RegionData.regions) {
			String displayLabel = aRegion.getName();
			if (!items.contains(displayLabel)) {
				items.add(displayLabel);

				String flagName = aRegion.getFlagName().trim();
				// getIdentifier yields 0 when no drawable with the trimmed name exists, and 0 is
				// stored as the flag text.
				int resID = getResources().getIdentifier(flagName, "drawable",
						getPackageName());
				Map<String, String> datum = new HashMap<String, String>(2);
				datum.put("txt", displayLabel);
				datum.put("flag", Integer.toString(resID));
				suggestions.add(datum);
			}
		}
		String[] from = { "flag", "txt" };
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), suggestions,
				R.layout.autocomplete_layout, from, new int[] { R.id.flag,
						R.id.txt });
		searchText.setAdapter(adapter);
		searchText.addTextChangedListener(new RegionSearchWatcher(this));
		
	}
	protected void handleResponse(String responseBody) {
		if(responseBody != null){
			List<RoamingRegionResult> regions = RoamingRegionParser.parse(responseBody,this);
			if( regions != null ){
				// Only the first result's success and hasRegions flags are read; the whole list,
				// including that first entry, then goes to the adapter.
				if(regions.get(0).isSuccess()){
					if(regions.get(0).hasRegions()){
						
						regionListAdapter = new RegionListAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1, regions);
						
					
						// The list views are found here and not in onCreate, so they stay null
						// until a successful response.
						listView = (ListView)findViewById(R.id.list);
						listView.setAdapter(regionListAdapter);
						
						// This adapter gets the application context, while the first one gets the
						// activity.
						regionAdapter = new RatesListAdapter(this.getApplicationContext(),RegionData.regions);
						secondListView = (ListView)findViewById(R.id.list2);
						secondListView.setAdapter(regionAdapter);
						
						/**
						 *** SET SUGGESION LIST****
						 * */
						setupSearch();
						/**
						 *** SET SUGGESION LIST****
						 * */
						
						listView.setOnItemClickListener(new RegionItemClickListener(this));
					}
					else{
						// finish is called first, and the server's message is then shown with the
						// application context rather than the closing activity.
						this.finish();
						ErrorMessageHelper.showMessage(regions.get(0).getMessage(), getApplicationContext(), 0);
					}
					
				}else{
					this.finish();
					Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
				}
				// Logged whenever parsing produced a list, whichever branch ran.
				Log.d("server response",responseBody);
			}
			else{
				this.finish();
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		}
		else{
			// A null body opens a dialog that cannot be cancelled; retry and cancel listeners
			// receive this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
			       .setCancelable(false)
			       .setPositiveButton(R.string.error_retry_btn, new RegionRetryListener(this))
			       .setNegativeButton(R.string.error_cancel_btnlbl, new RegionCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_roamingregion);
		if (customTitleSupported) {  
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);  
        }  
        TextView myTitle = (TextView) findViewById(R.id.myTitle);   
        if (myTitle != null) {  
        	myTitle.setText("Mobile Selfcare"); 
        	Typeface face = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
        	myTitle.setTypeface(face);
        }    
        ImageView headingIconView = (ImageView)findViewById(R.id.heading_icon);
        headingIconView.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainLogo = (ImageView)findViewById(R.id.mainLogo);
        mainLogo.setOnClickListener(new LogoClickListener(this));
        
        TextView heading = (TextView)findViewById(R.id.heading);
        ImageView headingIcon = (ImageView)findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_info_service_heading);
        headingIcon.setImageResource(R.drawable.infoservice3);
        
        // Found during onCreate because setupSearch reads it when the response arrives.
        searchText = (CustomAutoCompleteTextView)findViewById(R.id.search);
        
        TextView subHeadintextView = (TextView)findViewById(R.id.subHeading);
        subHeadintextView.setText(R.string.activity_roamingrates_heading);
        
        SharedPreferences preferences = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        primaryNo = preferences.getString("primary_no", null);
        platform = preferences.getString("platform", null);
        
        TextView infocusNumber = (TextView)findViewById(R.id.infocusMobileCommon);
		String infocusNumberString = preferences.getString("infocus_no", null);
		if(infocusNumberString!=null){
			infocusNumber.setText(infocusNumberString);
		}
        serverAddress = getResources().getString(R.string.server_address);
        // Posted last, after every field the request and handler use has been set.
        postRoamingQuery(serverAddress+"service/roming/getallregions", "123456", this.primaryNo,  this.platform);
	}
}
