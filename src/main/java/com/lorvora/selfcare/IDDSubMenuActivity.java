package com.lorvora.selfcare;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Activity provides list of interested IDD service options
 */
public class IDDSubMenuActivity extends BaseActivity {
	Context context=this;
	String menuType="0";
	String selectedItem="";
	
	/**
	 * Builds the IDD submenu from the idd_sub_items array; choices are handled by
	 * SubMenuItemClickListener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView; a false result leaves the default title and no
		// myTitle view.
		boolean customTitleSupported = requestWindowFeature(
				//window title is customized
				Window.FEATURE_CUSTOM_TITLE);	
		setContentView(
				//Idd submenu to be displayed
				R.layout.activity_idd_submenu);
		if (customTitleSupported) {
			//Set layout which displays the title
			getWindow().setFeatureInt(
					Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
	     }
		TextView titleTxt= (TextView)
				findViewById(R.id.myTitle);//setting title text
				// Skipped when the custom title was refused, since myTitle is then absent.
				if(titleTxt!=null)
				{
					titleTxt.setText("My Carrier");
					Typeface tf = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
					titleTxt.setTypeface(tf);
				}
		ImageView headingIcon=(ImageView)findViewById(
				//Gets the id associated with the heading_icon
				R.id.heading_icon);
		headingIcon.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainlogo=(ImageView)findViewById(
        		//Gets the id associated with the mainLogo
        		R.id.mainLogo);//set main logo image
        mainlogo.setOnClickListener(new LogoClickListener(this));            
        TextView heading=(TextView)findViewById(
        		//Gets the id associated with the heading
        		R.id.heading);
        ImageView head_icon=(ImageView)findViewById(
        		//Gets the id associated with the heading_icon
        		R.id.heading_icon);
        heading.setText(R.string.activity_info_service_heading);
        head_icon.setImageResource(R.drawable.infoservice3);
        
        //Getting the stored default infocus account no
        SharedPreferences preferences = getSharedPreferences("user_session_data",MODE_PRIVATE);
        TextView infocusMobileCommonTxt = (TextView)findViewById(R.id.infocusMobileCommon);
        // When no infocus number is stored, the view keeps its layout text.
        String infocusNo = preferences.getString("infocus_no", null);
        //Display the stored infocus account no on top of activity
        if(infocusNo!=null)
        infocusMobileCommonTxt.setText(infocusNo);
        
        // Array of strings...
		String[] menuItems = getResources().getStringArray(
				//IDD sub menu items
				R.array.idd_sub_items);
		// create an Adapter
		SubMenuAdapter adapter = new SubMenuAdapter(IDDSubMenuActivity.this,
				android.R.layout.simple_list_item_1, R.id.textView1, menuItems);
		//Get listview identified by its id, list_info_service
		ListView listView = (ListView) findViewById(R.id.list_info_service);
		listView.setAdapter(adapter);// set the adapter
		//onclick event for the listview item
		listView.setOnItemClickListener(new SubMenuItemClickListener(this));
		

	}



	
}
