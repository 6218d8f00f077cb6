/*
 * Sets up the call-history screen: the custom title bar, the logo and heading-icon listeners, the
 * stored number label, and the heading and subheading with the profile icon. It reads the primary
 * number and platform from the session into locals and loads the server address into a static
 * field.
 */
package com.lorvora.selfcare;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class CallHistoryActivity extends BaseActivity{

	/**
	 * Static, so every instance shares it; onCreate reloads it from the string resource.
	 */
	private static String serverAddress="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, as Android requires, and the
		// title layout is applied only when it was granted.
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_callhistory);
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
        iv.setOnClickListener(new HeadingIconClickListener(CallHistoryActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(CallHistoryActivity.this));
        
		//retrieving shared session variables
		
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		String primaryNo=session.getString("primary_no", null);
		String infocusNo=session.getString("infocus_no", null);
		String platform=session.getString("platform", null);
		
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		// When no number is stored, the label keeps the text from the layout.
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		
		TextView heading=(TextView) findViewById(R.id.heading);
		TextView subHeading=(TextView) findViewById(R.id.subHeading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_myactivity_heading);
		subHeading.setText(R.string.activity_callhistory_heading);
		heading_icon.setImageResource(R.drawable.profile);
		
		serverAddress=getResources().getString(R.string.server_address);
	}
	
	
}
