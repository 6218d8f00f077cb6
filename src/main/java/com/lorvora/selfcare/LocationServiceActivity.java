package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.LocationParser;

import java.util.List;

/**
 * List down the locations to help select a location to get idd location details.
 */
public class LocationServiceActivity extends BaseActivity {

	String primaryNo;
	/**
	 * Static and shared by all instances; reassigned from the string resource on each onCreate.
	 */
	static String serverAddress="";
	String language;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(
				//window title is customized
				Window.FEATURE_CUSTOM_TITLE);
		setContentView(
				//Layout XML to be displayed on activity
				R.layout.activity_locationservice);
		if (customTitleSupported) {
			//Gets the view with a custom title
			getWindow().setFeatureInt(
					Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
	     }
		//Display title with checking, if the custom title view is found
		TextView titleTxt= (TextView)findViewById(R.id.myTitle);//setting title text
		if(titleTxt!=null)
		{
			titleTxt.setText("My Carrier");
			Typeface tf = Typeface.createFromAsset(
					//Asset manager of the application
					getAssets(),
					//Specified asset path of the font
					"RonniaReg.otf");
			titleTxt.setTypeface(tf);
		}
		//Gets the heading icon by the id heading_icon
		ImageView headingIcon=(ImageView)
				//Gets the id of the heading_icon
				findViewById(R.id.heading_icon);
		headingIcon.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainlogo=(ImageView)findViewById(R.id.mainLogo);//set main logo image
        mainlogo.setOnClickListener(new LogoClickListener(this));
        //Get the heading and the heading icon from XML layout
        TextView heading=(TextView)findViewById(R.id.heading);
        ImageView head_icon=(ImageView)findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_customer_service_heading);
        head_icon.setImageResource(R.drawable.customer_service);
        ((TextView)findViewById(R.id.subHeading)).
        setText(R.string.activity_info_service_locaton_heading);
        ((TextView)findViewById(R.id.district)).
        setText(R.string.activity_location_service_heading2);
		//Get shared preferences for all the data saved related to the specific account.
        //E.g. Primary mobile number, Schema platform etc.
        SharedPreferences preferences = getSharedPreferences("user_session_data",MODE_PRIVATE);
		// Null when the session has no primary_no; passed to the request unchanged.
		primaryNo = preferences.getString("primary_no",null);
	
		TextView infocusMobileCommonTxt = (TextView)findViewById(R.id.infocusMobileCommon);
        String infocusNo = preferences.getString("infocus_no", null);
        //If the infocus account no is not null, set the same to the view 
        if(infocusNo!=null)
        infocusMobileCommonTxt.setText(infocusNo);
		
        SharedPreferences prefs = 
        		getSharedPreferences("language_prefrence",MODE_PRIVATE);
        // Read from the same language preference file the other screens use.
        int languagePos = prefs.getInt("pos", 0);
		language="";
		// 0 gives "en", 1 "si", 2 "ta"; any other position falls back to "en", sent as the lang
		// parameter.
		if(languagePos==0)
		language="en";
		else if(languagePos==1)
			language="si";
		else if(languagePos==2)
			language="ta";
		else
			language="en";
		
		// The path is appended directly, so this value must end with its separator.
		serverAddress=getResources().getString(
				//Get the server address for service request
				R.string.server_address);
		// Argument order is link, verification code, primary number, language.
		requestLocations(serverAddress+"service/location/getall", 
				//URL to be called for service request
				//Get all the locations
				"123456", 
				//With verification code, 123456
				primaryNo,
				//Primary mobile number
				language);
		
	}
	
	/**
	 * Initiate request to get locations
	 * @param link	URL for location
	 * @param verCode Verification code, 123456
	 * @param primaryNum Primary mobile number
	 * @param language	Language code
	 */
	final void requestLocations(String link,
			String verCode,String primaryNum,String language)
	{
		// POST with verification_code, primary_no and lang; the reply is handled later by
		// LocationRequestTask.
		RequestParams params = new RequestParams();
		params.setMethod(//set request method
				"POST");//POST
		params.setUrl(
				//URL for location
				link);//URL to be called
		params.addParam(
				//Parameter name
				"verification_code",
		          //Parameter value
				verCode);//verification_code
	
		params.addParam(//primary_no
				"primary_no",
				primaryNum);//primaryNum
		params.addParam("lang", language);//language
		
		//AsynTask library function for the server request with Params
		LocationRequestTask task = new LocationRequestTask(this);
		task.execute(params);
	}
	/**
	 * Shows the locations response for the requests to get locations from server
	 * @param result	Server response
	 */
	protected void showLocations(String result)
	{
		
		// A null response means the request failed and brings up a retry dialog; a response that
		// parses to null only shows a toast.
		if(result!=null){
			//List of locations
			List list=
					//Get the list of location objects from server
					LocationParser.parse(result);
			
			// Create an Adapter
			
			if(list!=null)
			{
				// Each parsed location becomes one row, in the parser's order.
				DistrictAdapter locationArrayAdapter = new DistrictAdapter(
				this, android.R.layout.simple_list_item_1,R.id.textView1,
				list);//define adapter
			//Get the list view
			ListView listView=(ListView)
			findViewById(R.id.list);
			//set adapter
			listView.setAdapter(locationArrayAdapter);
			//Set onItemClick listener for the locations list
			listView.setOnItemClickListener(
					new LocationItemClickListener(this));
			Log.d("server response", result);
			}
			else
			{
				// Unlike the IDD rates screen, this one stays open after the "no data" toast.
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		}
		else//server response is empty
		{
			// alert display with server error messages
			AlertDialog.Builder alertDialog =
					//Alert box displaying popup messages
					new AlertDialog.Builder(
							//For creating alert box
							this);
			//Setting title of the popup
			alertDialog.setTitle(
					//Title for error popup
					R.string.error_popup_header);

			// Setting server error messages
			alertDialog
			.setMessage(
					//Error messages for network connection and
					//retry functionality
					R.string.error_network_failure_trypopup)
					.setCancelable(
							//Sets whether this dialog is cancelable or not.
							false)
							.setPositiveButton(
									//Text for retry
									R.string.error_retry_btn,
									new LocationRetryClickListener(
											this))
											.setNegativeButton(
													//Text for cancel
													R.string.error_cancel_btnlbl,
													new LocationCancelClickListener(
															this));
			// Showing Alert Message
			AlertDialog alertDialogObject = alertDialog.create();
			alertDialogObject.show();
		}
	}
}
