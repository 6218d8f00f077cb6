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
 * To display the information service menu options.
 */
public class InformationServiceActivity extends BaseActivity {
	
	Context context=this;

	/**
	 * Builds the information service menu from the infoservice_items array.
	 */
	@Override
	/**
	 * Sets up the information service menu.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		  	// Has to come before setContentView; false means the custom title layout is not used.
		  	boolean customTitleSupported = requestWindowFeature(
		  			//Display customized title
		  			Window.FEATURE_CUSTOM_TITLE);
		  	setContentView(
		  			//Layout XML to be displayed on the activity
		  			R.layout.activity_info_service);
 			//Show layout for activity title
		  	if (customTitleSupported) {
				getWindow().setFeatureInt(
						Window.FEATURE_CUSTOM_TITLE,
						R.layout.my_title);
		     }
			
		  	//Get TextView by title id and display the title
			TextView titleTxt=
					(TextView)
					findViewById(
							//Id for TextView
							R.id.myTitle);//setting title text
			// myTitle is present only when the custom title was applied.
			if(titleTxt!=null)
			{
				titleTxt.setText("My Carrier");
				Typeface tf = Typeface.createFromAsset(
						getAssets(), 
						//Set title type
						"RonniaReg.otf");
				titleTxt.setTypeface(tf);
			}
			//Set onClick events for the heading icon and the main logo
			ImageView headingIcon=(ImageView)findViewById(R.id.heading_icon);
			headingIcon.setOnClickListener(new HeadingIconClickListener(this));
			ImageView logo=(ImageView)findViewById(R.id.mainLogo);
			logo.setOnClickListener(new LogoClickListener(this));
			
		  	SharedPreferences preferences = getSharedPreferences("user_session_data", MODE_PRIVATE);
		  	
		  	TextView infocusNoTxt=(TextView) findViewById(R.id.infocusMobileCommon);
		  	
			String infocusNo=preferences.getString("infocus_no",null);
			
			// Without a stored infocus number the view keeps its layout text.
			if(infocusNo!=null)
				infocusNoTxt.setText(infocusNo);
			
			
			
			
			//Get ImageView by id, and perform onClick event
			ImageView headingIconView=(ImageView)findViewById(R.id.heading_icon);
			// A view holds a single click listener, so these calls replace the listeners set on
			// the same two views above.
			headingIconView.setOnClickListener(new HeadingIconClickListener(this));
	        ImageView mainlogo=(ImageView)findViewById(R.id.mainLogo);//set main logo image
	        mainlogo.setOnClickListener(new LogoClickListener(this));
		  	
	        //Display relevant texts related to the heading of the activity
	        TextView heading=(TextView)findViewById(R.id.heading);
	        ImageView head_icon=(ImageView)findViewById(R.id.heading_icon);
	        heading.setText(R.string.activity_info_service_heading);
	        head_icon.setImageResource(R.drawable.infoservice3);
	        //Array of strings...
			String[] mobileArray = getResources().getStringArray(
					//String array of the information service items
					R.array.infoservice_items);
			// create an Adapter
			InfoServiceAdapter adapter = new InfoServiceAdapter(
					//Context
					InformationServiceActivity.this,
					//The resource ID for a layout file containing a TextView to use when instantiating views
					android.R.layout.simple_list_item_1, 
					//The id of the TextView to populate
					R.id.textView1,
					//Array of string to be placed in the view
					mobileArray);
			//Get the ListView by id and set adapter
			ListView listView = (ListView)findViewById(
					//Id of the listview
					R.id.list_info_service);
			listView.setAdapter(adapter);// set the adapter
			//Performs item click on list item
			listView.setOnItemClickListener(
					new InfoServiceItemClickListener(this));
	        
	}
}
