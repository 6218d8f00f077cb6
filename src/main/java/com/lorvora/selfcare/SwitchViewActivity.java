/*
 * Lists the secondary connections tied to the stored primary number and offers dialogs to switch
 * to one or remove one. onCreate reads the session values and language preference, then posts a
 * list request whose text response updateDisplay either binds to the list or reports before
 * closing the screen. showSwitchDialog and showRemoveDialog build the confirmation dialogs, with
 * each button's action held in a separate listener object. onRemoveResult handles a removal
 * response and, on success, starts a fresh copy of this screen so the list is fetched again.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.ListResult;
import com.lorvora.selfcare.model.RemoveResult;
import com.lorvora.selfcare.parser.RemoveParser;
import com.lorvora.selfcare.parser.SecondaryListParser;

import java.util.List;

public class SwitchViewActivity extends BaseActivity {
	
	/**
	 * Static, so it is shared by every instance; onCreate sets it from the server_address string
	 * resource.
	 */
	static String serverAddress = "";
	String primaryNo;
	String infocusNo;
	String primaryPlatform;
	String switchPlatform;
	/**
	 * languageCode, languagePos and typeface are set together in onCreate from the saved language
	 * position; for a position outside 0 to 2, languageCode stays empty and typeface stays null.
	 */
	String languageCode = "";
	int languagePos = 0;
	Typeface typeface = null;
	
	/**
	 * Posts the verification code together with the primary and secondary numbers, and hands the
	 * request to a SwitchRequestTask bound to this activity.
	 */
	final void sendSwitchRequest(String url,String verificationCode, String primary, String secondary)
	{
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);								
		params.addParam("verification_code",verificationCode);
		params.addParam("primary_no",primary);
		params.addParam("secondary_number",secondary);
		
		new SwitchRequestTask(this).execute(params);
	}
	
	/**
	 * Also sends languageCode as "lang", so it must be set first; onCreate calls this only after
	 * choosing the code.
	 */
	private void requestSecondaryView(String url, String verificationCode, String primary){
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);								
		params.addParam("verification_code",verificationCode);
		params.addParam("primary_no",primary);
		params.addParam("lang",languageCode);
		
		new SecondaryViewTask(this).execute(params);
		
	}
	
	
	/**
	 * A null result is treated as a network failure, a null parse as no data found, and otherwise
	 * the first parsed entry's success flag decides the outcome. The parsed list must hold at
	 * least one element, since get(0) supplies that flag and message. Every failure path closes
	 * the screen after its toast.
	 */
	protected void updateDisplay(String result){
		Log.e("update display result", String.valueOf(result));
		if (result!=null) {
			List<ListResult> secondaries = SecondaryListParser.parse(result, this);
			if(secondaries!=null)
			{
				ListResult first = secondaries.get(0);
				if(first.isSuccess())
				{
					
					// On success the whole parsed list, including the first entry, is bound to the
					// list view.
					SwitchListAdapter adapter = new SwitchListAdapter(this,
									android.R.layout.simple_list_item_1, R.id.textView1,
									secondaries);
					
					ListView lv = (ListView) findViewById(R.id.list);
					lv.setAdapter(adapter);
					lv.setOnItemClickListener(new SwitchItemClickListener(this));
					Log.d("server response", result);
				}
				else
				{
					// Shows the server's message in a custom toast layout using the language
					// typeface, then closes the screen.
					LayoutInflater inflater = getLayoutInflater();
					View layout=null;
				    layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));				
					TextView text = (TextView) layout.findViewById(R.id.text);
					text.setTypeface(typeface, Typeface.NORMAL);
				    text.setText(first.getMessage());
				    
				    Toast toast = new Toast(getApplicationContext());
				    toast.setDuration(Toast.LENGTH_LONG);
				    toast.setView(layout);
				    toast.show();
				    finish();
					
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), R.string.error_switch_data_not_found, Toast.LENGTH_LONG).show();
				finish();
			}
		} 
		else 
		{
			Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
			finish();
		}
	}
		
/**
 * Records the chosen platform in switchPlatform and passes an editor on user_session_data to the
 * confirm listener.
 */
public void showSwitchDialog(final String connectionNo, String platform, final String msisdn){
		
		switchPlatform =  platform;
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		
		final SharedPreferences.Editor editor = getSharedPreferences("user_session_data", MODE_PRIVATE).edit();
		dialogBuilder.setTitle(R.string.activity_switchview_prompt_heading);
		dialogBuilder.setMessage(R.string.activity_switchview_prompt_msg);	
			
		dialogBuilder.setPositiveButton(R.string.activity_switchview_prompt_btnswitch, new SwitchConfirmListener(this,msisdn,editor,connectionNo));
		
		 // Remove is offered only for a connection that differs from primaryNo, ignoring case; if
		 // primaryNo is null, equalsIgnoreCase returns false and Remove is offered for every
		 // connection.
		 if(!connectionNo.equalsIgnoreCase(primaryNo)){
			 dialogBuilder.setNeutralButton(R.string.activity_switchview_prompt_btnremove, new RemoveOptionListener(this,connectionNo));
		 }
		 dialogBuilder.setNegativeButton(R.string.activity_switchview_prompt_btncancel, new SwitchCancelListener(this));
		
		dialogBuilder.show();
	}
	
	/**
	 * Asks the user to confirm removing the given connection; OK goes to a RemoveConfirmListener
	 * that holds the number and a session editor.
	 */
	public void showRemoveDialog(final String connectionNo){
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		
		final SharedPreferences.Editor editor = getSharedPreferences("user_session_data", MODE_PRIVATE).edit();
		
		dialogBuilder.setTitle(R.string.activity_switchview_confirmprompt_heading);
		dialogBuilder.setMessage(R.string.activity_switchview_confirmprompt_msg);		
		
		dialogBuilder.setPositiveButton(R.string.activity_switchview_confirmprompt_btnok, new RemoveConfirmListener(this,connectionNo,editor));
		dialogBuilder.setNegativeButton(R.string.activity_switchview_confirmprompt_btnno, new RemoveCancelListener(this));		
		
		dialogBuilder.show();
	}
	
	/**
	 * On a successful removal, this screen is started again and the current one finished, so the
	 * list reloads; the success message is shown afterwards. A null parse or a failed result
	 * produces no feedback, while a null response shows the network failure toast.
	 */
	protected void onRemoveResult(String result) {

		if (result != null) {
			RemoveResult removeResult = RemoveParser.parse(result);

			if (removeResult != null) {
				if(removeResult.isSuccess()){
					Intent i = new Intent(SwitchViewActivity.this,SwitchViewActivity.class);
					startActivity(i);
					finish();
					ErrorMessageHelper.showMessage(getString(R.string.remove_connection_success), SwitchViewActivity.this, languagePos);
				}
			} 
		} 
		else {
			Toast.makeText(getApplicationContext(),
					R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_switchview_new);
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
		heading.setText(R.string.activity_myprofile_heading);
		icon.setImageResource(R.drawable.profile);

		SharedPreferences pref= getSharedPreferences("user_session_data",MODE_PRIVATE);


		Log.e("shared prefs", pref.getString("platform", ""));
		// May be null if no primary number was saved; it is sent as primary_no and compared in
		// showSwitchDialog.
		primaryNo = pref.getString("primary_no", null);
		infocusNo = pref.getString("infocus_no", null);
		primaryPlatform = pref.getString("primary_platform", null);
		
		TextView txtinfocus=(TextView)findViewById(R.id.infocusMobileCommon);
		
		languagePos=getSharedPreferences("language_prefrence",MODE_PRIVATE).getInt("pos", 0);

		if(languagePos==0)
        {
			 languageCode = "en";
			 typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),"RonniaReg.otf");
        }
        else if(languagePos==1)
        {
        	languageCode = "si";
        	typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),"fm_abhay.otf");
        }
        else if(languagePos==2)
        {
        	languageCode = "ta";
        	typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),"Bamini.otf");
        }
		
		if (infocusNo != null) {
			
			txtinfocus.setText(infocusNo);
		}

		TextView sub_heading = (TextView) findViewById(R.id.subHeading);
		sub_heading.setText(R.string.activity_switchview_heading);
		
    	serverAddress = getResources().getString(R.string.server_address);
    	
    	
    	// The list request goes to the secondary-view path under the server address with a fixed
    	// verification code; it runs on every onCreate.
    	requestSecondaryView(serverAddress+"service/secondary-con/secondary-view", "123456", primaryNo);    
        
	}
}
