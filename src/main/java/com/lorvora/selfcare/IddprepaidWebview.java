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
 * UI screen for loading the IDD services prepaid webpage
 */
public class IddprepaidWebview extends BaseActivity{
	WebView webView;
	final Context context=this;
	Typeface typeface=null;
	String language="";
	String primaryNo,platform,primaryPlatform,isCocp;
	/**
	 * Static, so all instances share it; rewritten from the stored position on every onCreate.
	 */
	static int languagePos=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(
				//window title is customized
				Window.FEATURE_CUSTOM_TITLE);
		setContentView(
				//Layout XML to be displayed on activity
				R.layout.activity_iddprepaidwebview);
		webView = (WebView)findViewById(R.id.webView);
		if (customTitleSupported) {
			//Gets the view with a custom title
			getWindow().setFeatureInt(
					Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
	     }
		//Get TextView by title id and display the title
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
		headingIcon.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainlogo=(ImageView)findViewById(R.id.mainLogo);//set main logo image
        mainlogo.setOnClickListener(new LogoClickListener(this));
        // Must name the same preference file the language choice is saved to, spelling included.
        SharedPreferences prefs = getSharedPreferences("language_prefrence",MODE_PRIVATE);
    	languagePos = prefs.getInt("pos", 0);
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
		// Positions 0, 1 and 2 give "en", "si" and "ta"; anything else defaults to "en".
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
		 * Internet status check; when connected, the IDD prepaid webpage is loaded.
		 */
		if(!NetworkUtils.isNetworkAvailable(context)){
		// alert display with server error messages
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.error_popup_header);

              // Setting server error messages
        alertDialog
                   .setMessage(R.string.error_network_failure_trypopup)
                   .setCancelable(false)
                   .setNegativeButton(R.string.error_popup_btnlbl,new PrepaidDialogCancelListener(this));
        // Showing Alert Message
        AlertDialog alertDialogObject = alertDialog.create();
        alertDialogObject.show();
      
	}
	else
	{

		// Scripts are enabled before the load starts so the page runs them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("https://www.carrier.example/idd/standard-rates.html");
		
		Log.i("Checking webview status","webview loading started!!");

		//Function call to show the progress dialog messages
		WebViewHelper.showProgressDialog(context);
		

		//Set WebViewClient for the webview
		webView.setWebViewClient(new PrepaidWebViewClient(this));
		
	}
		
	}
}
