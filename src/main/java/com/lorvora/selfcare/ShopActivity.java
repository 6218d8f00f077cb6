/*
 * Lists the shops for a town and shop type chosen earlier. onCreate fills the header texts from
 * intent extras, reads primary_no and the language position from preferences, maps the position to
 * a language code and posts the request through a ShopTask that is given this activity.
 * handleResponse parses the body with ShopParser. It shows the result in the list, closes with a
 * toast when parsing gives null, and offers retry or cancel when the body itself is null.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.ShopParser;

import java.util.List;

public class ShopActivity extends BaseActivity{
	
	static String serverAddress = "";
	String primaryNo = "";
	String type;
	String townId;
	String districtName;
	String preName;
	String postName;
	String name;
	String language="";
	
	/**
	 * Only the endpoint and code are arguments; town_id, type, primary_no and lang come from
	 * fields, so onCreate must set them before calling.
	 */
	final void postShopQuery(String endpoint, String verificationCode){
        RequestParams rp = new RequestParams();
        rp.setMethod("POST");
        rp.setUrl(endpoint);
        rp.addParam("verification_code", verificationCode);
        rp.addParam("town_id", townId);
        rp.addParam("type", type);
        rp.addParam("primary_no", primaryNo);
        rp.addParam("lang", language);
        ShopTask task=new ShopTask(this);
        task.execute(rp);
    }
	
	protected void handleResponse(String responseBody) {
		if(responseBody != null){
			// The raw list is passed unchanged to ShopListAdapter, and the ListView is looked up
			// again for each response.
			List shops = ShopParser.parse(responseBody);
			if(shops != null){	
				ShopListAdapter adapter = new ShopListAdapter(this, android.R.layout.simple_list_item_1,  R.id.textView1, shops );
				 ListView listView = (ListView) findViewById(R.id.list);
				 listView.setAdapter(adapter);
			}
			else{
				// A parse result of null reuses the network-failure text, then the screen closes.
				Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
				this.finish();
			}
		}
		else{

			// A null body opens a dialog that cannot be cancelled, with retry and cancel listeners
			// bound to this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
			       .setCancelable(false)
			       .setPositiveButton(R.string.error_retry_btn, new ShopRetryListener(this))
			       .setNegativeButton(R.string.error_cancel_btnlbl, new ShopCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_shop);
		
		
		if (customTitleSupported) {  
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);  
        }  
        TextView myTitle = (TextView) findViewById(R.id.myTitle);   
        if (myTitle != null) {  
            myTitle.setText("Mobile Selfcare");
            Typeface face = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			myTitle.setTypeface(face);
        }    

        ImageView headingIconView = (ImageView)findViewById(R.id.heading_icon);
        headingIconView.setOnClickListener(new HeadingIconClickListener(this));
        ImageView mainLogo = (ImageView)findViewById(R.id.mainLogo);
        mainLogo.setOnClickListener(new LogoClickListener(this));
       
        
        TextView heading = (TextView)findViewById(R.id.heading);
        ImageView headingIcon = (ImageView)findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_customer_service_heading);
        headingIcon.setImageResource(R.drawable.customer_service);
        
        Intent callerIntent = getIntent();
        // The district name arrives under the key "disc_name"; a missing extra gives null.
        type = callerIntent.getStringExtra("type");
        townId = callerIntent.getStringExtra("town_id");
        districtName = callerIntent.getStringExtra("disc_name");
        preName =  callerIntent.getStringExtra("pre");
        name = callerIntent.getStringExtra("name");
        postName = callerIntent.getStringExtra("post");
        
        TextView district = (TextView)findViewById(R.id.district);
        TextView preNameText = (TextView)findViewById(R.id.preName);
        TextView nameText = (TextView)findViewById(R.id.name);
        TextView postNameText = (TextView)findViewById(R.id.postName);
        district.setText(districtName);
        nameText.setText(name);
        // The prefix and suffix are skipped only when the extra is the literal text "null", which
        // leaves the layout's own text; an empty string is still set.
        if(!preName.equals("null")){
        	preNameText.setText(preName);
        }
        if(!postName.equals("null")){
        	postNameText.setText(postName);
        }     
        SharedPreferences preferences = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        // Replaces the field's "" default, and is null when the key is absent.
        primaryNo = preferences.getString("primary_no", null);
        
        TextView infocusNumber = (TextView)findViewById(R.id.infocusMobileCommon);
		String infocusNumberString = preferences.getString("infocus_no", null);
		if(infocusNumberString!=null){
			infocusNumber.setText(infocusNumberString);
		}
		
		SharedPreferences languagePreferences = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE);
		// Position 0 gives "en", 1 "si", 2 "ta", and any other value falls back to "en".
		int languagePos = languagePreferences.getInt("pos",  0);
        if(languagePos == 0){
        	 language="en";
        }else if(languagePos == 1){
        	 language="si";
        }else if(languagePos == 2){
        	language="ta";
        }else{
        	language="en";
        }
        serverAddress = getResources().getString(R.string.server_address);
        // Posted last, because postShopQuery reads type, townId, primaryNo and language from
        // fields set above.
        postShopQuery(serverAddress+"service/airtelshoptypes/getdata", "123456");
	}
}
