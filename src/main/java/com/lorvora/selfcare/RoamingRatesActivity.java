/*
 * Shows the roaming rates for one region that the caller picked. onCreate sets up the custom title
 * and header, reads the region id and name from the launching intent and the session number and
 * platform from "user_session_data", then posts to the prepaid or postpaid endpoint through a
 * RoamingRatesTask that is given this activity. handleResponse takes the response body and
 * branches three ways. A parsed list fills the rates list and the flag-and-name search
 * suggestions, a parse result of null shows a toast and closes the screen, and a null body opens a
 * retry or cancel dialog.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import com.lorvora.selfcare.parser.RoamingRatesParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoamingRatesActivity extends Activity{
	/**
	 * Static, so it is shared by all instances; onCreate overwrites it from the server_address
	 * resource before any query is built.
	 */
	static String serverAddress = "";
	String primaryNo;
	String disId = "";
	String disName ="";
	String platform;
	
	ListView listView;
	RatesListAdapter ratesAdapter;
	CustomAutoCompleteTextView searchText;
	
	ArrayList items = new ArrayList();
	
	/**
	 * Only the endpoint and code vary per call; the other values are sent as region_id, primary_no
	 * and platform. The method returns once the parameters are handed to task.execute.
	 */
	final void postRoamingQuery(String endpoint, String verificationCode, String mobileNumber, String disId, String platform){
        RequestParams rp = new RequestParams();
        rp.setMethod("POST");
        rp.setUrl(endpoint);
        rp.addParam("verification_code", verificationCode);
        rp.addParam("primary_no", mobileNumber);
        rp.addParam("region_id", disId);
        rp.addParam("platform", platform);
        RoamingRatesTask task=new RoamingRatesTask(this);
        task.execute(rp);
    }
	protected void handleResponse(String responseBody) {
		if(responseBody != null){
			ArrayList<RoamingRate> data = RoamingRatesParser.parse(responseBody,this);
			if(data != null){
				
				// The adapter gets the full parsed list, including rates with repeated names; only
				// the suggestions below are de-duplicated.
				ratesAdapter = new RatesListAdapter(this, data);
				listView.setAdapter(ratesAdapter);

				/*** SET SUGGESTION LIST ***/
				ArrayList items = new ArrayList();
				List<Map<String, String>> suggestions = new ArrayList<Map<String, String>>();
				for (RoamingRate rate : data) {
					String displayLabel = rate.getName();
					if (!items.contains(displayLabel)) {
						items.add(displayLabel);

						// The trimmed flag name is looked up as a drawable in this package;
						// getIdentifier returns 0 when nothing matches, and that 0 is stored as
						// the flag value.
						String flagName = rate.getFlagName().trim();
						int resID = getResources().getIdentifier(flagName,
								"drawable", getPackageName());
						Map<String, String> datum = new HashMap<String, String>(2);
						datum.put("txt", displayLabel);
						// SimpleAdapter binds a string to an ImageView by reading it as a resource
						// id, so the id is kept as text.
						datum.put("flag", Integer.toString(resID));
						suggestions.add(datum);
					}
				}
				// Keys and view ids pair by position: "flag" fills R.id.flag and "txt" fills
				// R.id.txt in autocomplete_layout.
				String[] from = { "flag", "txt" };
				SimpleAdapter adapter = new SimpleAdapter(getBaseContext(),
						suggestions, R.layout.autocomplete_layout, from, new int[] {
								R.id.flag, R.id.txt });
				searchText.setAdapter(adapter);
				searchText.addTextChangedListener(new RatesSearchWatcher(this));
				/*** SET SUGGESTION LIST ***/
				
				Log.d("server response",responseBody);
			}
			else{
				// Reached when a body arrived but the parser returned null; the toast uses the
				// application context because finish follows at once.
				Toast.makeText(getApplicationContext(), R.string.error_roaming_data_not_found, Toast.LENGTH_LONG).show();
				this.finish();
			}
		}
		else{
			// Not cancelable, so the user must choose retry or cancel; both listeners are given
			// this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
			       .setCancelable(false)
			       .setPositiveButton(R.string.error_retry_btn, new RatesRetryListener(this))
			       .setNegativeButton(R.string.error_cancel_btnlbl, new RatesCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; its result decides whether the
		// custom title layout is installed.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_roamingrates);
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
        
        Intent callerIntent = getIntent();
        // Missing extras give null, which is then sent as region_id and shown as the subheading.
        disId = callerIntent.getStringExtra("dis_id");
        disName = callerIntent.getStringExtra("dis_name");
        
        TextView subHeadintextView = (TextView)findViewById(R.id.subHeading);
        subHeadintextView.setText(disName);
        subHeadintextView.setTypeface(Typeface.SANS_SERIF); 
        
        SharedPreferences preferences = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        primaryNo = preferences.getString("primary_no", null);
        platform = preferences.getString("platform", null);
        
        TextView infocusNumber = (TextView)findViewById(R.id.infocusMobileCommon);
		String infocusNumberString = preferences.getString("infocus_no", null);
		if(infocusNumberString!=null){
			infocusNumber.setText(infocusNumberString);
		}
        serverAddress = getResources().getString(R.string.server_address);
        
        // Both views must be looked up before the query is posted, because handleResponse uses
        // them.
        listView=(ListView)findViewById(R.id.list);
        searchText = (CustomAutoCompleteTextView)findViewById(R.id.search);

        // A platform of "1", in any case, selects the prepaid endpoint; any other value selects
        // the postpaid one.
        if(platform.equalsIgnoreCase("1")){
        	postRoamingQuery(serverAddress+"service/roming/getprepaidroaming", "123456", this.primaryNo,this.disId, this.platform);
        }else{
        	postRoamingQuery(serverAddress+"service/roming/getpostpaidroaming", "123456", this.primaryNo,this.disId, this.platform);
        }
        
	}
}
