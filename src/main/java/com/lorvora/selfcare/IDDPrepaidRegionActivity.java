package com.lorvora.selfcare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lorvora.selfcare.model.RegionResponse;
import com.lorvora.selfcare.parser.RegionParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prepaid region screen. Its sub heading depends on the menu_id extra, but the request sent to the
 * server does not.
 */
public class IDDPrepaidRegionActivity extends Activity {
	
	
	/**
	 * Set from the server_address resource in onCreate. Paths are appended to it directly.
	 */
	static String serverAddress="";
	
	String primaryNo;
	
	String menuId;
	
	
	RegionAdapter regionAdapter;
	
	RatesAdapter selectedRegionAdapter;
	
	ListView regionList;
	
	ListView selectedList;
	
	CustomAutoCompleteTextView searchBox;
	
	boolean ready=true;
	
	String platform;
	
	 /**
     * Method for sending post request
     * @param url -- server url
     * @param vc --verification code
     */
    final void postRequest(String url, String vc,String primNo){
        
        // platform must be read from the session before this runs, and onCreate does that first. A
        // missing value is sent as null.
        RequestParams rq=new RequestParams();
        rq.setMethod("POST");
        rq.setUrl(url);
        rq.addParam("verification_code", vc);
        rq.addParam("primary_no",primNo);
        rq.addParam("platform",platform);
        
        new PrepaidRegionTask(IDDPrepaidRegionActivity.this).execute(rq);
        
    }
/**
 * Method for setting the autocompletetextview for displaying already existing regions
 * 
 */
    private void setupSearch(){
    	
    	// Holds names already added, so each region name gets only one suggestion, in the order
    	// first seen.
    	ArrayList<String > names=new ArrayList<String >();
         
        // One map per distinct region name. Its keys must match the from array below.
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
		   
		   // list items are received from SelectedRegions.items list
		   for(RateItem r:SelectedRegions.items){
			   
			   // get individual region name and flag
			   String name=  r.getName();
			   
			   // check if this region is already present not add those items
			   if(!names.contains(name)){
				   //if a new region name is found, add it to a string arraylist
				   names.add(name);
					   
				   // get the flag name of the region 
				   String flagName= r.getFlagImage().trim();
				   
				   // search the drawable with flag name. if it is present get its ID
					int flagId =getResources().getIdentifier(flagName,"drawable",  getPackageName());
					        
					//prepare a new map to store the flagId and the flag name
					Map<String, String> nameFlag = new HashMap<String, String>();
					// add name to the map
					nameFlag.put("txt",name);
					// add Flag Id to the map
					nameFlag.put("flag", Integer.toString(flagId));
					// add Flag Id and the name of the flag to list
					dataList.add(nameFlag);
			   }
			   
			  
		   }	
        
       //keys of the flag and the name in each map
       String[] from ={"flag","txt"};	
       
       //views showing the flag and the name
       int[] to={R.id.flag,R.id.txt};

        // from and to pair up by index: "flag" goes to R.id.flag and "txt" goes to R.id.txt.
        // SimpleAdapter reads the digit string as a drawable id, and getIdentifier gave 0 for an
        // unknown flag.
        SimpleAdapter adapter=new    SimpleAdapter(getBaseContext(),dataList, R.layout.autocomplete_layout,from,to);
        
        // Sets the adapter for the auto complete Text View
        searchBox.setAdapter(adapter);	
                    
        // PrepaidRegionSearchWatcher is bound to this activity.
        searchBox.addTextChangedListener(new PrepaidRegionSearchWatcher(IDDPrepaidRegionActivity.this));
    }
    
    protected void showRegions(String in){

        if (in!=null){
        	
        	

            	// The first element must be a RegionResponse that carries the success flag,
            	// whether regions exist, and the server message.
            	List list= RegionParser.parse(in,this);
            	
            	 
            	
            if(list!=null){

            	//the first RegionResponse tells whether the request succeeded and whether regions are present
                if(((RegionResponse) list.get(0)).isSuccess()){
                
                	if(((RegionResponse) list.get(0)).hasRegions()){
                
           
                // The whole parsed list, first element included, is handed to RegionAdapter.
                regionAdapter=new RegionAdapter(IDDPrepaidRegionActivity.this,
                                                android.R.layout.simple_list_item_1,
                                                R.id.textView1,  list);
                
                //the listview where region list items will be displayed	
                regionList=(ListView) findViewById(R.id.list);

                regionList.setAdapter(regionAdapter);
                
                
                // for the selectedRegionListView
                selectedRegionAdapter=new RatesAdapter(getApplicationContext(),SelectedRegions.items);
                
                //the listview of selectedregion list view
                selectedList=(ListView) findViewById(R.id.list2);
                
                selectedList.setAdapter(selectedRegionAdapter);
                
                // Runs after both adapters are set, and only when the response has regions.
                setupSearch();

                regionList.setOnItemClickListener(new PrepaidRegionClickListener(IDDPrepaidRegionActivity.this));
                	}else{
                		
                      // finish only schedules the close, so the message still shows. It gets the
                      // application context, which outlives this activity.
                      finish();
                    	ErrorMessageHelper.showMessage(((RegionResponse) list.get(0)).getMessage(), getApplicationContext(),0);
                    	
                	}
                
                }else{
                	finish();
                    Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
                }



                // Logged whenever parsing succeeds, including on the failure branches.
                Log.d("server response", in);

            }else{
            	finish();
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }


        }else{
            // A null response means a network failure. The dialog cannot be dismissed with back
            // and offers retry or cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new PrepaidRegionRetryListener(IDDPrepaidRegionActivity.this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new PrepaidRegionCancelListener(IDDPrepaidRegionActivity.this));
            AlertDialog alert = builder.create();
            alert.show();

        }

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   	   // Must precede setContentView, or Android throws. The custom title is installed only
	   	   // when the feature is granted.
	   	   boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);		
	        setContentView(R.layout.activity_iddprepiad_region);
	        if(customTitleSupported)
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
	        
	        // get title controller and set titleName as My Airtel
	        TextView titleLabel=(TextView) findViewById(R.id.myTitle);
	        // myTitle exists only in the custom title layout.
	        if(titleLabel!=null){
	            titleLabel.setText("My Airtel");
	            titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	        }
	        
	        //set the onClickListener for Heading Image ie airtel infocus icon
	        ImageView icon=(ImageView)findViewById(R.id.heading_icon);
	        icon.setOnClickListener(new HeadingIconClickListener(IDDPrepaidRegionActivity.this));
	        
	        // set onClickListener for airtel Icon
	        ImageView mainIcon=(ImageView)findViewById(R.id.mainLogo);
	        mainIcon.setOnClickListener(new LogoClickListener(IDDPrepaidRegionActivity.this));
	        
	        
	        TextView headingText=(TextView) findViewById(R.id.heading);
	        ImageView iddImg=(ImageView)findViewById(R.id.heading_icon);
	        // set heading text and heading icon
	        headingText.setText(R.string.activity_info_service_heading);
	        iddImg.setImageResource(R.drawable.infoservice3);
	        
	        // Found here because setupSearch uses it after the response arrives.
	        searchBox=(CustomAutoCompleteTextView) findViewById(R.id.search);
	       	         
	        Intent in=getIntent();
	       // get the menu id that selects the sub heading
	        
	        menuId=in.getStringExtra("menu_id");
	        
	        TextView subHeading=(TextView) findViewById(R.id.subHeading);
	        
	        // The caller must supply menu_id, because a null value throws here. "1" selects the
	        // standard rates heading, and any other value selects the recharge-based heading.
	        if(menuId.equalsIgnoreCase("1")){
	        	//Standard Rates
	        	subHeading.setText(R.string.activity_standardrates_heading);
	        }else{
	        	//recharge based rates
	        	subHeading.setText(R.string.activity_rechargebasedrates_heading);
	        }
	       
	        
			 // fetch primary number, platform information from shared preferences
	        SharedPreferences userSessionData = getSharedPreferences("user_session_data", MODE_PRIVATE);
	        primaryNo = userSessionData.getString("primary_no", null);
	   	    platform = userSessionData.getString("platform", null);
	   	    
	   	    TextView infocusMobileCommon=(TextView) findViewById(R.id.infocusMobileCommon);
	   	    
	   	 // load the infocus number from shared preferences
	        String  infocusNo = userSessionData.getString("infocus_no", null);
	        
	        if(infocusNo!=null){
	        	// set as AirtelMobile(Common Number)
	        	infocusMobileCommon.setText(infocusNo);
	        }
			
			
			String url;
			
			// Must be set before the URL is built, because the static field starts empty.
			serverAddress = getResources().getString(R.string.server_address);
			
			url = serverAddress + "service/idd/getallregions";
	        
	        // The same request is sent for both menu choices. Only the sub heading differs.
	        postRequest(url, "123456",primaryNo);
		}
}
