/*
 * Loads the list of IDD regions for a postpaid user from the server and shows it next to a list of
 * already selected regions, with a search box. onCreate builds the header, reads the session
 * values from shared preferences and calls postRequest, which hands the request to
 * PostpaidRegionTask. showRegions takes the raw response string and either fills both lists and
 * the search box or closes the screen with a message. setupSearch and the selected-region list
 * both read the static SelectedRegions.items list. Because postRequest reads the platform field
 * and setupSearch reads searchBox, both must be set in onCreate before the request goes out.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.app.AlertDialog;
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

public class IDDPostpaidRegionActivity extends Activity {
	
	
	/**
	 * Static, so it is shared by every instance; onCreate reassigns it from the string resource
	 * before building the URL.
	 */
	static String serverAddress="";
	
	String primaryNo;
	
	
	/**
	 * Set only on the success path of showRegions, so it stays null until regions have arrived.
	 */
	RegionAdapter regionAdapter;
	
	RatesAdapter selectedRegionAdapter;
	
	ListView regionList;
	
	ListView selectedList;
	
	CustomAutoCompleteTextView searchBox;
	
	boolean ready=true;
	
	/**
	 * Read from preferences in onCreate and sent by postRequest; it is null when the key is
	 * absent.
	 */
	String platform;
	
	 /**
     * Method for sending post request
     * @param url -- server url
     * @param vc --verification code
     */
    final void postRequest(String url, String vc,String primNo){
        
        RequestParams rq=new RequestParams();
        rq.setMethod("POST");
        rq.setUrl(url);
        rq.addParam("verification_code", vc);
        rq.addParam("primary_no",primNo);
        // Uses the field rather than a parameter, so platform must already hold its value when
        // this runs.
        rq.addParam("platform", platform);
        
        // execute returns at once; the region lists are filled later, when the response string
        // reaches showRegions.
        new PostpaidRegionTask(IDDPostpaidRegionActivity.this).execute(rq);
        
    }
/**
 * Method for setting the autocompletetextview for displaying already existing regions
 * 
 */
    private void setupSearch(){
    	
    	ArrayList<String > names=new ArrayList<String >();
         
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
		   
		   // The same region name can occur in several rate items, and names keeps only the first,
		   // so items Asia, Asia, Europe give two search rows.
		   for(RateItem r:SelectedRegions.items){
			   // get individual region name and flag
			   String name=  r.getName();
			   // check if this region is already present not add that
			   
			   if(!names.contains(name)){
				   
				   names.add(name);
				   
				   // getFlagImage must not return null here; trim removes stray spaces that would
				   // stop the name matching a drawable.
				   String flagName= r.getFlagImage().trim();
				   
				   	

					// getIdentifier returns 0 when no drawable has that name, so an unknown flag
					// is stored as "0".
					int flagId =getResources().getIdentifier(flagName,"drawable",  getPackageName());
					        	         
					Map<String, String> nameFlag = new HashMap<String, String>();

					nameFlag.put("txt",name);

					// SimpleAdapter reads this digit string as a drawable id for the ImageView
					// bound to R.id.flag.
					nameFlag.put("flag", Integer.toString(flagId));

					dataList.add(nameFlag);
			   }
			   
			  
		   }	
        
       //keys of the flag and the name in each map
       String[] from ={"flag","txt"};	
       
       //views showing the flag and the name
       int[] to={R.id.flag,R.id.txt};

        // from and to are matched by index: "flag" goes to R.id.flag and "txt" goes to
        // R.id.txt.
        SimpleAdapter adapter=new    SimpleAdapter(getBaseContext(),dataList, R.layout.autocomplete_layout,from,to);
        
        searchBox.setAdapter(adapter);	
                    
        // Each call adds one more watcher, so running setupSearch twice would leave two watchers
        // on the box.
        searchBox.addTextChangedListener(new PostpaidRegionSearchWatcher(this));
    }
    
    protected void showRegions(String in){

        if (in!=null){

            // The parser's null result means the response could not be read; otherwise element 0
            // is a RegionResponse with the success flag, the message and whether any regions
            // follow.
            List list= RegionParser.parse(in,this);

            if(list!=null){

              //if response is success
           if(((RegionResponse) list.get(0)).isSuccess()){
           
           //if region list contains valid data   
              if(((RegionResponse) list.get(0)).hasRegions()){  
        
          // The adapter receives the whole list, including the leading RegionResponse.
          regionAdapter=new RegionAdapter(IDDPostpaidRegionActivity.this,android.R.layout.simple_list_item_1,R.id.textView1,  list);

                
                //the listview where region list items will be displayed	
                regionList=(ListView) findViewById(R.id.list);

                // RatesAdapter shows SelectedRegions.items itself, so both this list and the
                // search box read the same shared items.
                regionList.setAdapter(regionAdapter);
                
                
                // for the selectedRegionListView
                selectedRegionAdapter=new RatesAdapter(getApplicationContext(),SelectedRegions.items);
                
                //the listview of selectedregion list view
                selectedList=(ListView) findViewById(R.id.list2);
                
                selectedList.setAdapter(selectedRegionAdapter);
                
                // searchBox was assigned in onCreate, which must happen before the response
                // arrives here.
                setupSearch();

                regionList.setOnItemClickListener(new PostpaidRegionClickListener(IDDPostpaidRegionActivity.this));
              }else{
            	     finish();
                	 // The message uses the application context, so it can still show after finish
                	 // has closed this screen.
                	 ErrorMessageHelper.showMessage(((RegionResponse) list.get(0)).getMessage(), getApplicationContext(),0);
                	
            	  }
           	
           }else{
           	finish();
               Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
           }



                // Reached for every parsed response, even after finish, but not when parsing
                // returned null.
                Log.d("server response", in);

            }else{
            	finish();
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }


        }else{
            // A null response is handled as a network failure; the dialog cannot be dismissed, so
            // the user must pick retry or cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new PostpaidRegionRetryListener(IDDPostpaidRegionActivity.this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new PostpaidRegionCancelListener(IDDPostpaidRegionActivity.this));
            AlertDialog alert = builder.create();
            alert.show();

        }

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   	   // requestWindowFeature must run before setContentView; called after it, Android throws
	   	   // an exception.
	   	   boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);		
	        setContentView(R.layout.activity_iddregion);
	        if(customTitleSupported)
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
	        
	        // get title controller and set titleName as My Airtel
	        TextView titleLabel=(TextView) findViewById(R.id.myTitle);
	        if(titleLabel!=null){
	            titleLabel.setText("My Airtel");
	            titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	        }
	        
	        //set the onClickListener for Heading ImageView ie airtel infocus icon
	        ImageView icon=(ImageView)findViewById(R.id.heading_icon);
	        icon.setOnClickListener(new HeadingIconClickListener(IDDPostpaidRegionActivity.this));
	        
	        // set onClickListener for airtel Icon
	        ImageView mainIcon=(ImageView)findViewById(R.id.mainLogo);
	        mainIcon.setOnClickListener(new LogoClickListener(IDDPostpaidRegionActivity.this));
	        
	        
	        TextView headingText=(TextView) findViewById(R.id.heading);
	        // This finds the same view as icon, because both look up R.id.heading_icon.
	        ImageView iddImg=(ImageView)findViewById(R.id.heading_icon);
	        // set heading text and heading icon
	        headingText.setText(R.string.activity_info_service_heading);
	        iddImg.setImageResource(R.drawable.infoservice3);
	        
	        searchBox=(CustomAutoCompleteTextView) findViewById(R.id.search);
	       	         
	        TextView subHeading=(TextView) findViewById(R.id.subHeading);
	        
	        subHeading.setText(R.string.activity_iddrates_heading);
			subHeading.setTypeface(Typeface.SANS_SERIF);
			
			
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
			
			// The path is appended with no separator, so the resource value must end where the
			// path can follow directly.
			serverAddress = getResources().getString(R.string.server_address);
			
			url = serverAddress + "service/idd/getallregions";
	        
	        // Sent last, after primaryNo and platform have been read, because postRequest puts
	        // both into the request.
	        postRequest(url, "123456",primaryNo);
		}
}
