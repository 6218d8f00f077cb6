/*
 * Runs the terms screen of registration and the requests that follow a successful registration
 * response. onCreate sets the title and language code, reads the email and alternate-number
 * extras, and attaches accept and decline listeners that share one editor on user_session_data.
 * submitRegistration posts the collected fields, and onRegistrationResult, on success with code
 * "1", copies the temporary_* session values into the permanent keys, marks the user registered,
 * then sends the first-time launch and message-window requests. handleLaunchResponse parses a
 * nested JSON reply and opens either NoticeActivity with the message details or HomeActivity. A
 * null result in either handler brings up a retry or cancel dialog.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.RegistrationResult;
import com.lorvora.selfcare.parser.RegistrationParser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConitionActivity extends BaseActivity  {
	
	Map<String, String> registrationData;
	Context context = this;
	/**
	 * Assigned only in the success branch of onRegistrationResult; sendMessageWindowRequest reads
	 * it, so it must run after that assignment.
	 */
	SharedPreferences sessionPrefs;
	String languageCode;
	String email = "", alternateNo  = "";
	static String serverAddress = "";
	
	/**
	 * Reads each value from regData by key; email and alter_no are sent as empty strings when
	 * missing, and the other fields are sent as the map gives them. The alternate number is read
	 * under "alterNo".
	 */
	final void submitRegistration(String url, String verificationCode, Map<String, String> regData)
	{
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no",regData.get("primary_no"));
		params.addParam("platform",regData.get("platform"));
		params.addParam("name",regData.get("name"));
		params.addParam("nic",regData.get("nic"));
		params.addParam("email", (regData.get("email") != null ? regData.get("email") : ""));
		params.addParam("imsi_no",regData.get("imsi_no"));		
		params.addParam("address",regData.get("address"));
		params.addParam("is_cocp",regData.get("is_cocp"));
		params.addParam("alter_no",(regData.get("alterNo") != null ? regData.get("alterNo") : ""));							
		
		
		new RegistrationTask(this).execute(params);
		Log.i(params.toString(), "checking sending p");
		
	}
	
	/**
	 * Reads primary_no fresh from the session, so it sees the value just committed, and sends it
	 * as both mobile_no and primary_no with a fixed device_type.
	 */
	private void sendFirstTimeLaunch(){
		
		String primaryNo = getSharedPreferences("user_session_data",MODE_PRIVATE).getString("primary_no", "");		
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(getResources().getString(R.string.server_address)+"service/firsttime/launch");
		params.addParam("verification_code", "123456");
		params.addParam("mobile_no", primaryNo);
		params.addParam("primary_no", primaryNo);
		params.addParam("device_type","1");
		
		new FirstTimeLaunchTask(this).execute(params);
		
	}
	
	/**
	 * Depends on sessionPrefs having been assigned; its only caller, onRegistrationResult, sets it
	 * a few lines earlier.
	 */
	final void sendMessageWindowRequest(){
		
		String primaryNo = sessionPrefs.getString("primary_no", "");	
		String infocusNo = sessionPrefs.getString("infocus_no", "");
		String platform = sessionPrefs.getString("platform", "");
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(getString(R.string.server_address)+"service/firsttime/messagewindow");
		params.addParam("verification_code", "123456");
		params.addParam("lang", languageCode);
		params.addParam("is_unicode", "0");
		params.addParam("primary_no", primaryNo);
		params.addParam("infocus_no", infocusNo);
		params.addParam("platform", platform);
		
		new MessageWindowTask(this).execute(params);
	}
	
protected void onRegistrationResult(String result) {
	
		if (result != null) {
			RegistrationResult registrationResult = RegistrationParser.parse(result);
			if (registrationResult != null) {
				if(registrationResult.isSuccess()){
								
					// Only code "1" stores the session and sends the follow-up requests; any other
					// code on a successful result does nothing more here.
					if(registrationResult.getCode().equalsIgnoreCase("1")){
						
						sessionPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
						String primaryNo = sessionPrefs.getString("temporary_primary_no", null);
						String platform =  sessionPrefs.getString("temporary_platform", null);
						String name = sessionPrefs.getString("temporary_name", null);
						String imsi_no = sessionPrefs.getString("temporary_imsi_no", null);
						String address = sessionPrefs.getString("temporary_address", null);
						String email = sessionPrefs.getString("temporary_email", null);
						String nic = sessionPrefs.getString("temporary_nic", null);
						String  is_cocp= sessionPrefs.getString("temporary_is_cocp", null);
						// The primary number is saved as both primary_no and infocus_no, the
						// platform as both platform and primary_platform, and is_cocp under two
						// keys.
						SharedPreferences.Editor editor = getSharedPreferences("user_session_data", MODE_PRIVATE).edit();
						editor.putString("primary_no",primaryNo);
						editor.putString("infocus_no",primaryNo);
						editor.putString("platform",platform);
						editor.putString("primary_platform",platform);
						editor.putString("name", name);
						editor.putString("address", address);
						editor.putString("imsi_no", imsi_no);						
						editor.putString("email", email);
						editor.putString("nic",nic);
						editor.putString("is_cocp", is_cocp);
						editor.putString("primary_is_cocp", is_cocp);
						editor.putBoolean("isRegistered", true);
						// commit writes synchronously, so the follow-up requests below read the
						// values just stored.
						editor.commit();
						sendFirstTimeLaunch();
						sendMessageWindowRequest();
						
					}
				}
				else{
					Toast.makeText(getApplicationContext(), registrationResult.getMessage(), Toast.LENGTH_LONG).show();
				}
				Log.d("server response", result);
			} 
			else {
				
				// A response that cannot be parsed is reported with the same message as a network
				// failure.
				Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
			}
		} 
		else {
			
			// A null result opens a dialog that cannot be dismissed by tapping outside it, leaving
			// only the retry and cancel buttons.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new RegistrationRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new RegistrationCancelListener(this));
			builder.create().show();
		}	
	}



	/**
	 * Expects a reply shaped like {status, msg, data:{status, data:{heading, msg, email,
	 * show_message, show_textbox, show_button}}}. If the outer status is false, its msg is
	 * toasted; if the inner status is false, the outer msg is also toasted. A missing key or
	 * malformed text raises JSONException, which shows the network failure toast.
	 */
	protected void handleLaunchResponse(String result) {
		
		if( result != null){
			
			try {
				JSONObject responseJson = new JSONObject(result);
				
				boolean status = responseJson.getBoolean("status");
				
				if(status){
					
					JSONObject messageState = responseJson.getJSONObject("data");
					
					status = messageState.getBoolean("status");
					
					if(status){
						
						String heading = "";
						String message = "";
						String email = "";
						boolean showMessage = true;
						boolean showTextbox = false;
						boolean showButton = false;
						
						JSONObject dataJson = messageState.getJSONObject("data");
						
						heading = dataJson.getString("heading");
						message = dataJson.getString("msg");
						email = dataJson.getString("email");
						showMessage = dataJson.getBoolean("show_message");
						showTextbox = dataJson.getBoolean("show_textbox");
						showButton = dataJson.getBoolean("show_button");
						
						if(showMessage){
							Intent i = new Intent(TermsAndConitionActivity.this,NoticeActivity.class);
							i.putExtra("heading", heading);
							i.putExtra("message",message);
							i.putExtra("email", email);
							i.putExtra("showTextbox", showTextbox);
							i.putExtra("showButton", showButton);
						
							// finish only schedules this screen's closing, so startActivity still
							// launches the notice screen; the home branch below works the same
							// way.
							finish();
							startActivity(i);
							
						}
						else{
							
							Intent i = new Intent(TermsAndConitionActivity.this,HomeActivity.class);
							finish();
							startActivity(i);
							
						}
						
					}
					else{
						
						Toast.makeText(getApplicationContext(), responseJson.getString("msg"), Toast.LENGTH_SHORT).show();
					}
					
				}
				else{
					
					Toast.makeText(getApplicationContext(), responseJson.getString("msg"), Toast.LENGTH_SHORT).show();
					
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
			} 
			
		}
		else{
			
			AlertDialog.Builder builder = new AlertDialog.Builder(TermsAndConitionActivity.this).setTitle(R.string.error_popup_header);
			
			builder.setMessage(R.string.error_network_failure_trypopup)
		        .setCancelable(false)
		        .setPositiveButton(R.string.error_retry_btn, new LaunchRetryListener(this))
		        .setNegativeButton(R.string.error_cancel_btnlbl, new LaunchCancelListener(this));
			
			builder.create().show();
		}		
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_terms);
		if(customTitleSupported){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		  
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		
		if(myTitle != null){
			
			myTitle.setText("Northwind Mobile");
			
			Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf");
        	
			myTitle.setTypeface(myTypeface);
        	
		}

		// Any position other than 0 or 1 falls through to "ta".
		int pos=getSharedPreferences("language_prefrence",MODE_PRIVATE).getInt("pos", 0);
		
		if(pos==0)
        {
			languageCode = "en";
        }
        else if(pos==1)
        {
        	languageCode = "si";
        }
        else
        {	
        	languageCode = "ta";
        	
        }
		
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView icon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(getString(R.string.activity_termsandcondition_heading));
		icon.setImageResource(R.drawable.terms);
		
		
		
		Intent i = this.getIntent();
		// Both fields become null if the extras are absent; the alternate number is read under the
		// "alterate_no" key.
		email = i.getStringExtra("email");
		alternateNo = i.getStringExtra("alterate_no");
		
		
		serverAddress = getResources().getString(R.string.server_address);
		
		// A single editor on user_session_data is handed to both button listeners.
		SharedPreferences.Editor editor = getSharedPreferences("user_session_data", MODE_PRIVATE).edit();
				
		Button btnAccept=(Button)findViewById(R.id.btn_accept);
		Button btnDecline=(Button)findViewById(R.id.btnDecline);
	
		
		btnAccept.setOnClickListener(new AcceptClickListener(this,editor));
		
		btnDecline.setOnClickListener(new DeclineClickListener(this,editor));
    }
    
}
