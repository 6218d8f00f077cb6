/*
 * Shows the tariff menu, a list built from the traffics_items string array, under the custom
 * title, info-service heading and stored connection number. Item taps go to a
 * TariffItemClickListener bound to this activity.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class TariffsActivity  extends BaseActivity{

    Context context = this;
    String tariffId = "0";
    String userNumber = "";
    String platform = "";
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_tariffs);
		if(customTitleSupported){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		  
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		
		if(myTitle != null){
			
			myTitle.setText("Northwind Mobile");
			
			Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf");
        	
			myTitle.setTypeface(myTypeface);
        	
		}
		((ImageView)findViewById(R.id.heading_icon)).setOnClickListener(new HeadingIconClickListener(this));
        ((ImageView)findViewById(R.id.mainLogo)).setOnClickListener(new LogoClickListener(this));
        
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView icon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_info_service_heading);
		icon.setImageResource(R.drawable.infoservice3);		
		
		TextView sub_heading = (TextView) findViewById(R.id.subHeading);
		sub_heading.setText(R.string.activity_tariffs_heading);
		
		
		SharedPreferences pref = getSharedPreferences("user_session_data",
				MODE_PRIVATE);
		TextView txtinfocus=(TextView)findViewById(R.id.infocusMobileCommon);
		
		// Null when no platform is saved in the session.
		platform = pref.getString("platform", null);
		
		String infocus_no=pref.getString("infocus_no", null);
		
		// The number view keeps its layout text when no number is stored.
		if(infocus_no!=null){
			
			txtinfocus.setText(infocus_no);
		}
		
		// Each string of the array is shown in the textView1 view of the platform's
		// simple_list_item_1 row.
		TariffsAdapter adapter = new TariffsAdapter(this,
				android.R.layout.simple_list_item_1, R.id.textView1,
				getResources().getStringArray(R.array.traffics_items));
		
		ListView lv = (ListView) findViewById(R.id.list_info_service);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new TariffItemClickListener(this));
	}
}
