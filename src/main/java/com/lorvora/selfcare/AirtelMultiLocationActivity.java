/*
 * Fetches a list for one district from the server and shows it as a clickable list. onCreate
 * collects the district id and name from the intent, the primary number from the session
 * preferences and a language code from the language preferences. It then calls callService, which
 * posts these values with a fixed verification code to the gettypes endpoint through
 * MultiLocationTask. showLocations takes the response text: a null response opens a retry/cancel
 * dialog, text the parser cannot turn into a list gives a toast and closes the screen, and
 * otherwise the list is bound with TownClickListener.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.TownParser;

import java.util.List;

public class AirtelMultiLocationActivity extends BaseActivity{

	/**
	 * Static, so every instance shares it; each onCreate reassigns it from the string resource
	 * before use.
	 */
	static String serverAddress="";
	String districtId="0";
	String districtName="";
	String primaryNo="";
	String language="";
	
	/**
	 * Builds a POST request carrying four form parameters and hands it to MultiLocationTask, which
	 * is given this activity.
	 */
	final void callService(String url,String verification_code,
			String primaryNo,String districtId,String lang){
		
		RequestParams params=new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verification_code);
		// The district id goes to the server under the key town_id.
		params.addParam("town_id", districtId);
		params.addParam("primary_no", primaryNo);
		params.addParam("lang", lang);
		
		MultiLocationTask task=new MultiLocationTask(this);
		task.execute(params);
	}
	
	protected void showLocations(String response){
		if(response!=null){
			
			// A null list from TownParser is treated as a failed reply, not as an empty result.
			List list =TownParser.parse(response);
			if(list!=null){
			
				TownAdapter adapter=new TownAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1, list);
				ListView listview= (ListView) findViewById(R.id.list);
				listview.setAdapter(adapter);
				// TownClickListener gets the same list as the adapter, so a clicked position
				// indexes the matching entry.
				listview.setOnItemClickListener(new TownClickListener(this, list));
			}else{
				Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
				// The toast uses the application context, so it stays visible after finish closes
				// this screen.
				finish();
			}
		}else{
			//the server response is empty
			
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new MultiRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new MultiCancelListener(this));
			builder.create().show();
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_multilocationinfo);
		if(customTitleSupported){
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		
		//customizing My Title
		TextView tv = (TextView) findViewById(R.id.myTitle);
        if (tv != null) {
            tv.setText("My Selfcare");
            Typeface font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
            tv.setTypeface(font);
        }
	
        
        ImageView iv=(ImageView) findViewById(R.id.heading_icon);
        iv.setOnClickListener(new HeadingIconClickListener(AirtelMultiLocationActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(AirtelMultiLocationActivity.this));
        
      
        
		TextView heading=(TextView) findViewById(R.id.heading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_customer_service_heading);
		heading_icon.setImageResource(R.drawable.customer_service);
		
		Intent intent=getIntent();
		districtId = intent.getStringExtra("dis_id");
		districtName = intent.getStringExtra("dis_name");
		
		TextView placeTextView=(TextView) findViewById(R.id.district);
		placeTextView.setText(districtName);
		
		//retrieving shared session variables
		
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		// Null when no primary number was saved; it is sent unchanged as primary_no.
		primaryNo=session.getString("primary_no", null);
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		String infocusNo=session.getString("infocus_no", null);
		
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		
		SharedPreferences langPrefs=this.getSharedPreferences("language_prefrence", MODE_PRIVATE);
		// The stored position maps to a code: 0 gives "en", 1 gives "si" and 2 gives "ta". Any
		// other value, such as 3, falls through to "en".
		int languagePos=langPrefs.getInt("pos", 0);
		
		if(languagePos==0){
			//english
			language="en";
		}else if(languagePos==1){
			//sinhala
			language="si";
			
		}else if(languagePos==2){
			//tamil
			language="ta";
		}else{
			language="en";
		}
		
		serverAddress=getResources().getString(R.string.server_address);
		
		// The path is appended directly to server_address, so that resource has to end with a
		// slash for the URL to be valid.
		callService(serverAddress+"service/airtelshoptypes/gettypes", "123456", primaryNo, districtId, language);
	}
}
