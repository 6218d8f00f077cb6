/*
 * Shows a fixed list of location entries under the app's custom title bar, together with the
 * number stored in the session preferences. onCreate reads a district id and name from the
 * launching intent into fields. It fills the list from a string-array resource and hands item
 * clicks to LocationClickListener, which is given this activity.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class AirtelLocationActivity extends BaseActivity{

	
	Context context=this;
	
	String disId="0";
	String disName="";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features requested after content is added.
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_info_service);
		if(customTitleSupported){
			// The custom title layout is applied only when the feature was granted, which is why
			// the myTitle lookup below is null-checked.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		
		//customizing My Title
		TextView tv = (TextView) findViewById(R.id.myTitle);
        if (tv != null) {
            tv.setText("My Selfcare");
            Typeface font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
            tv.setTypeface(font);
        }
	
        //for displaying the infocus number
        SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		// A null default means that, when no number is stored, the label keeps whatever text the
		// layout gives it.
		String infocusNo=session.getString("infocus_no", null);
		
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		
        ImageView iv=(ImageView) findViewById(R.id.heading_icon);
        // The heading icon and the logo each get a listener built with this activity as its
        // context.
        iv.setOnClickListener(new HeadingIconClickListener(AirtelLocationActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(AirtelLocationActivity.this));
        
       
        
        
		TextView heading=(TextView) findViewById(R.id.heading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_info_service_heading);
		heading_icon.setImageResource(R.drawable.infoservice3);
		
		Intent intent=getIntent();
		// getStringExtra returns null when the extra is absent, so these calls can replace the "0"
		// and "" field defaults with null.
		disId = intent.getStringExtra("dis_id");
		disName = intent.getStringExtra("dis_name");

		
		
		// The entries are passed to the adapter in the order the resource array lists them.
		String[] items=getResources().getStringArray(R.array.location_items);
		LocationAdapter mAdapter=new LocationAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, items);
		ListView listView=(ListView) findViewById(R.id.list_info_service);
		listView.setAdapter(mAdapter);
		// Click handling lives in LocationClickListener, which receives this activity so it can
		// reach its fields and start other screens.
		listView.setOnItemClickListener(new LocationClickListener(this));
		

	}	
}
