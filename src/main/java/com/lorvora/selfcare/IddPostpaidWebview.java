package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * UI screen for loading the IDD services postpaid webpage
 */
public class IddPostpaidWebview extends BaseActivity{
	WebView webView;
	final Context context=this;
	Typeface typeface=null;
	String language="";
	String primaryNo,platform,primaryPlatform,isCocp;
	/**
	 * Static, so all instances share it; each onCreate overwrites it with the stored language
	 * position.
	 */
	static int languagePos=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(
				//window title is customized
				Window.FEATURE_CUSTOM_TITLE);
		setContentView(
				//Layout XML to be set
				R.layout.activity_iddpostpaidwebview);
		webView = (WebView)findViewById(R.id.webView);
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
			//Get the type face of the current view
			Typeface tf = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			titleTxt.setTypeface(tf);
		}
		//Gets the heading icon by the id heading_icon
		ImageView headingIcon=(ImageView)findViewById(R.id.heading_icon);
		//Set on click listener for heading icon
		headingIcon.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainlogo=(ImageView)findViewById(R.id.mainLogo);//set main logo image
        mainlogo.setOnClickListener(new LogoClickListener(this));
        // The file name must match the one the language position is stored under, spelling
        // included.
        SharedPreferences prefs = getSharedPreferences("language_prefrence",MODE_PRIVATE);
    	languagePos = prefs.getInt("pos", 0);
    	//Get the heading and the heading icon from XML layout
        TextView heading=(TextView)findViewById(R.id.heading);
        ImageView head_icon=(ImageView)findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_iddrates_heading);
        heading.setTypeface(Typeface.SANS_SERIF);
        head_icon.setImageResource(R.drawable.infoservice3);
		//Get shared preferences for all the data saved related to the specific account.
        //E.g. Primary mobile number, Schema platform etc.
		SharedPreferences preferences = getSharedPreferences("user_session_data",MODE_PRIVATE);
		primaryNo = preferences.getString("primary_no",null);
		platform=preferences.getString("platform",null);
		primaryPlatform=preferences.getString("primary_platform",null);
		isCocp=preferences.getString("is_cocp", null);
		int langPosInt=prefs.getInt("pos", 0);
		language="";
		// 0 maps to "en", 1 to "si", 2 to "ta"; any other stored position falls back to "en".
		if(langPosInt==0)
		language="en";
		else if(langPosInt==1)
			language="si";
		else if(langPosInt==2)
			language="ta";
		else
			language="en";
		String infocusNo=preferences.getString("infocus_no",null);
		//Gets the TextView in which the infocus account no will be displayed
		TextView mySelectedInfocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		//If the infocus account no is not null, set it to UI view
		if(infocusNo!=null)
		mySelectedInfocusNo.setText(infocusNo);
		
		/*
		 * Internet status check; when connected, the IDD postpaid webpage is loaded.
		 */
		if(!NetworkUtils.isNetworkAvailable(context)){
			// alert display with server error messages
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.error_popup_header);

                  // Setting server error messages
            alertDialog
                       .setMessage(R.string.error_network_failure_trypopup)
                       .setCancelable(false)
                       .setNegativeButton(R.string.error_popup_btnlbl,new PostpaidDialogCancelListener(this));
            // Showing Alert Message
            AlertDialog alertDialogObject = alertDialog.create();
            alertDialogObject.show();
      
		}
		else
		{

		// Enabled before loadUrl so the page's scripts run on this load.
		webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("https://www.carrier.example/idd/post-paid.html");
		
		
		Log.i("Checking webview status","webview loading started!!");

		//Function call to show the progress dialog messages
		WebViewHelper.showProgressDialog(context);


		//Set WebViewClient for the webview
		webView.clearCache(true);
		webView.setWebViewClient(
				//Refers to WebViewClient class
				new PostpaidWebViewClient(this));
		}
		
	}
}
