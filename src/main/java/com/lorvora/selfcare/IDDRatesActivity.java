package com.lorvora.selfcare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.lorvora.selfcare.model.RateItem;
import com.lorvora.selfcare.parser.IddRatesParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Displays IDD charges for international calls.
 */
public class IDDRatesActivity extends Activity {
	ListView listView;
	CustomAutoCompleteTextView searchView;
	RatesAdapter adapter;
	/**
	 * Replaced in onCreate by the "dis_id" extra, which is null when the starting intent does not
	 * carry it.
	 */
	String disId="";
	String disName="";
	ArrayList rates = new ArrayList();
	String platform,primaryNo;
	/**
	 * Static, so every instance shares it; each onCreate reassigns it from the server_address
	 * string resource.
	 */
	static String serverAddress="";
	String menuId=null;
	/**
	 * Function to get the International call charges from server. 
	 * 
	 * @param link			URL to get the rates.
	 * @param verCode		Verification code
	 * @param primaryNum	Primary mobile number
	 * @param disId			District id, for which the rates to be fetched
	 * @param platform		Schema platform
	 * @param menuId		Menu ID
	 */
	final void requestRates(String link,String verCode,String primaryNum,String disId,String platform,String menuId)
	{
		// Builds a POST with verification_code, primary_no, regId and platform; the reply arrives
		// later on ServerRequestTask, not as a return value here.
		RequestParams params = new RequestParams();
		params.setMethod(//set request method
				"POST");//POST
		params.setUrl(
				//URL to be called for service request
				link);
		params.addParam(
				//Parameter name
				"verification_code",
		          //Parameter value
				verCode);
	
		params.addParam("primary_no",
				primaryNum);
		params.addParam("regId",
				disId);
		params.addParam("platform", platform);
		
		//The rate type is only sent when a menu id is given
		if(menuId!=null)
		params.addParam("rate_type", menuId);
		
		
		//Calling AsyncTask for Server request
		ServerRequestTask task = new ServerRequestTask(
				//Context as constructor param
				this);
		//Execute AsyncTask, initiates request to server
		task.execute(params);
	}
	
	/**
	 * Formats the international rates with the model class and displays it to UI.
	 * 
	 * @param result	Response from server
	 */
	protected void showRates(String result)
	{
		// Only Resources.NotFoundException is caught here; any other runtime exception from
		// parsing or view setup propagates.
		try
		{
		//If response from server is not null the parse the response and 
		//format it
			if(result!=null)
			{
		//Server response is parsed by function parse()
		//@return ArrayList  -The return will be an ArrayList of RateItem model
				ArrayList<RateItem> rateList = IddRatesParser.parse(result, this);
				// A null list is treated as "no data" and closes the screen; an empty but non-null
				// list still installs an empty adapter and an empty suggestion list.
				if (rateList != null) {
			// Create an Adapter
					adapter = new RatesAdapter(this, rateList);
					listView.setAdapter(adapter);// set the adapter
					/*
					 * for autocomplete
					 */
					//ArrayList to hold the available auto filling up data
					ArrayList<String> list = new ArrayList<String>();
					List<Map<String, String>> imgList = new ArrayList<Map<String, String>>();
					//Add available auto filling data from rate dataset
					for (Iterator<RateItem> iterator = rateList.iterator(); iterator
							.hasNext();) {
						RateItem rateItem = iterator.next();
						String text = rateItem.getName();
						// Suggestions are unique by name: when several rates share a name, only
						// the first one's flag is used, and the lookup scans the list once per
						// item.
						if(!list.contains(text)){
							list.add(text);
							
							//Addition of flags for counties
							String imgName = rateItem.getFlagImage().trim();
							// getIdentifier returns 0 when no drawable has that name, so an
							// unknown flag is stored as "0".
							int id =getResources().getIdentifier(imgName, "drawable", getPackageName());

							Map<String, String> m = new HashMap<String, String>();
							m.put("txt",text);
							// The map holds only strings, so the drawable id is stored as its
							// decimal text for SimpleAdapter to bind to the ImageView.
							m.put("flag", Integer.toString(id));
							imgList.add(m);
						}
					}
					//Map keys shown in the flag and text views
					String[] imgTxt = new String[] { "flag", "txt" };
					//Instantiating the adapters for UI view
					SimpleAdapter arrayAdapter = new SimpleAdapter(getBaseContext(), imgList, 
							R.layout.autocomplete_layout, imgTxt, new int[] {	R.id.flag,R.id.txt });
					
					//Set the adapter to be displayed on views.
					searchView.setAdapter(arrayAdapter);
				
					//Listens for changes of the search text
					searchView.addTextChangedListener(new IddRatesSearchWatcher(this));
			
					Log.d("server response", result);
				}
				else//if(rateList!=null)
				{
					Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
					// Closing returns the user to the previous screen instead of showing an empty
					// list.
					finish();
				}
			}//if(result!=null)
			else//server response is null
			{
				// alert display with server error messages
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				// A null response is treated as a network failure; the dialog cannot be dismissed
				// without choosing retry or cancel.
				alertDialog.setTitle(R.string.error_popup_header);

				// Setting server error messages
				alertDialog
				.setMessage(
						R.string.error_network_failure_trypopup)
						.setCancelable(false)
						.setPositiveButton(R.string.error_retry_btn,
								new IddRatesRetryListener(this))
								.setNegativeButton(R.string.error_cancel_btnlbl,
										new IddRatesCancelListener(this));
				// Showing Alert Message
				AlertDialog alertDialogObject = alertDialog.create();
				alertDialogObject.show();
			}
		}
		catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView; it returns false when the custom title is refused, and then
		// the title layout is not applied.
		boolean customTitleSupported = requestWindowFeature(
				//Customize window title
		Window.FEATURE_CUSTOM_TITLE);//setting title
		setContentView(R.layout.activity_iddrates);//set content view layout
		//if window title is customized
		if (customTitleSupported) {
			//get the custom layout for displaying the title
			getWindow().setFeatureInt(
					Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
	     }
	    //Finds view identified by the id, myTitle
		TextView titleTxt= (TextView)
		findViewById(R.id.myTitle);//setting title text
		// myTitle exists only when the custom title layout was applied.
		if(titleTxt!=null)
		{
			titleTxt.setText("My Carrier");
			Typeface tf = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			titleTxt.setTypeface(tf);
		}
		//Finds view identified by the id, heading_icon
		ImageView headingIcon=(ImageView)findViewById(R.id.heading_icon);
        //set onclick event for heading logo
		headingIcon.setOnClickListener(new HeadingIconClickListener(this));
		//Finds view identified by the id, mainLogo
		ImageView mainlogo=(ImageView)findViewById(R.id.mainLogo);//set main logo image
        //set onclick event for main logo
		mainlogo.setOnClickListener(new LogoClickListener(this));
		TextView heading=(TextView)findViewById(R.id.heading);
		ImageView head_icon=(ImageView)findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_info_service_heading);
		head_icon.setImageResource(R.drawable.infoservice3);
		
		Intent intent = getIntent();
		//Get the values passed to this intent
		disId=intent.getStringExtra("dis_id");
		disName=intent.getStringExtra("dis_name");
		menuId=intent.getStringExtra("menu_id");
		
		//Display the message on district location label
		TextView subHeading = (TextView)findViewById(R.id.subHeading);
		subHeading.setText(disName);
		subHeading.setTypeface(Typeface.SANS_SERIF);
		//Gets the stored default Primary mobile number.
		SharedPreferences preferences = getSharedPreferences("user_session_data",MODE_PRIVATE);
		// platform must be stored in the session: it is dereferenced below without a null check.
		primaryNo = preferences.getString("primary_no",null);
		platform=preferences.getString("platform",null);
		
		String infocusNo = preferences.getString("infocus_no", null);
		//Get the infocus account no
		if(infocusNo!=null){
		//Set infocus account no
		TextView infocusMobileCommonTxt = (TextView)findViewById(R.id.infocusMobileCommon);
		infocusMobileCommonTxt.setText(infocusNo);
		}
		
		// The service path is appended as is, so the resource value needs its own trailing
		// separator.
		serverAddress=getResources().getString(
				//Gets server address from the string resources
				R.string.server_address);
		
		// get listview
		listView = (ListView) findViewById(
				//Returns the id associated with list
				R.id.list);
		//Returns the id associated with a autocomplete text
		searchView = (CustomAutoCompleteTextView) findViewById(
				//Returns the id associated with a autocomplete text
				R.id.search);
				
		// "1", in any letter case, selects the prepaid endpoint; every other value goes to the
		// postpaid one with the same parameters.
		if(platform.equalsIgnoreCase("1"))//prepaid
		{
			//Service request for International Prepaid charges
			requestRates(
					//URL to be called for service request
					serverAddress+"service/idd/getprepaididdrates",
					//Verification code, 123456
					"123456",
					//Primary mobile number
					primaryNo,
					//District ID
					disId,
					//Schema platform
					platform,
					//Menu ID
					menuId);
		}
		else//Service request for International Postpaid charges
		requestRates(
				//URL to be called for service request
				serverAddress+"service/idd/getiddrates",
				//Verification code, 123456
				"123456",
				//Primary mobile number
				primaryNo,
				//District ID
				disId,
				//Schema platform
				platform,
				//Menu ID
				menuId);	
	}
}
