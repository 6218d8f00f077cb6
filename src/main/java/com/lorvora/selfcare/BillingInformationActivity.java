/*
 * Shows a one-screen summary of billing details for the selected number. onCreate reads both
 * numbers, the platform and the is_cocp flag from the session, then posts them to
 * getBillingInformation through BillingInfoTask. showBillingInfo toggles mainContent and errormsg:
 * mainContent is shown on success and hidden on an API error or network failure. A reply the
 * parser cannot read closes the screen, and a null reply opens a retry/cancel dialog.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.BillingInfoResult;
import com.lorvora.selfcare.parser.BillingInfoParser;

public class BillingInformationActivity extends BaseActivity{

	String primaryNo;
	String infocusNo;
	/**
	 * Taken from the session and sent as is_cocp. On success showBillingInfo calls
	 * equalsIgnoreCase on it, so it must be non-null by then.
	 */
	String isCocp;
	
	static String serverAddress="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_billinginginfo);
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
        iv.setOnClickListener(new HeadingIconClickListener(BillingInformationActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(BillingInformationActivity.this));
        
		//retrieving shared session variables
		
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo=session.getString("primary_no", null);
		infocusNo=session.getString("infocus_no", null);
		String platform=session.getString("platform", null);
		isCocp=session.getString("is_cocp", null);
		
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		
		TextView heading=(TextView) findViewById(R.id.heading);
		TextView subHeading=(TextView) findViewById(R.id.subHeading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_myactivity_heading);
		// equals is called on platform, so it must be non-null here; both branches set the same
		// subheading.
		if(platform.equals("2")){
			subHeading.setText(R.string.activity_billingifo_heading);
		}else{
			subHeading.setText(R.string.activity_billingifo_heading);
		}
		heading_icon.setImageResource(R.drawable.activity);
		
		serverAddress=getResources().getString(R.string.server_address);
		 
		// Either number and isCocp may be null when the session lacks them; they are posted
		// unchanged.
		requestBillingInfo(serverAddress+"service/billing/getBillingInformation", "123456", primaryNo, infocusNo,isCocp);
	}

	final void requestBillingInfo(String url,String verification_code,
			String primaryNo,String infocusNo,String isCocp){
		
		RequestParams params=new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verification_code);
		params.addParam("infocus_no", infocusNo);
		params.addParam("primary_no", primaryNo);
		params.addParam("is_cocp", isCocp);
		
		
		BillingInfoTask task=new BillingInfoTask(this);
		task.execute(params);
	
	}
	
	protected void showBillingInfo(String response){
		LinearLayout mainContent=(LinearLayout) findViewById(R.id.mainContent);
		TextView errorMsg=(TextView) findViewById(R.id.errormsg);
		if(response!=null){
			BillingInfoResult result =BillingInfoParser.parse(response);
			if(result!=null){
				
				if(result.isSuccess()){
					// Shown again after a retry, which hid it.
					mainContent.setVisibility(View.VISIBLE);
					// "1", in any letter case, hides the whole credit-limit row regardless of the
					// value returned.
					if(isCocp.equalsIgnoreCase("1")){
						LinearLayout row = (LinearLayout) findViewById(R.id.creditLimit);
						row.setVisibility(View.GONE);
					}
					//success
					TextView title1=(TextView) findViewById(R.id.info1);
					TextView title2=(TextView) findViewById(R.id.info2);
					TextView title3=(TextView) findViewById(R.id.info3);
					TextView title4=(TextView) findViewById(R.id.info4);
					TextView title5=(TextView) findViewById(R.id.info5);
					TextView title6=(TextView) findViewById(R.id.info6);
					
					
					String endDate=result.getEndDate();
					title1.setText(endDate);
					
					String creditLimit=result.getCreditLimit();
					// A null limit hides only this text view, not its row. A value such as "5000"
					// shows as "Rs. 5000".
					if(creditLimit!=null){
						title2.setText("Rs. "+creditLimit);
					}else{
						title2.setVisibility(View.GONE);
					}
					
					String startDate=result.getStartDate();
					title3.setText(startDate);
					
					String startingAddress=result.getStartingAddress();
					title4.setText(startingAddress);
					
					String billAccno=result.getBillAccno();
					title5.setText(billAccno);
					
					String billAmount=result.getBillAmount();
					// The amount gets the same prefix, so "1250.00" displays as "Rs. 1250.00".
					title6.setText("Rs. "+billAmount);
					
					
				}else{
					//api error
					errorMsg.setVisibility(View.VISIBLE);
					mainContent.setVisibility(View.GONE);
					errorMsg.setText(R.string.error_billing_info_not_found);
					Toast.makeText(getApplicationContext(), result.getMessage() , Toast.LENGTH_LONG).show();
				}
				Log.d("server response", response);
			}else{
				//data not found
				mainContent.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "Billing information not found" , Toast.LENGTH_LONG).show();
				// Unlike an API error, a reply that cannot be parsed closes the screen after the
				// toast.
				finish();
			}
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			
			// The content is hidden while the retry dialog is up, so no empty or stale fields show
			// behind it.
			mainContent.setVisibility(View.GONE);
			
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new BillingInfoRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new BillingInfoCancelListener(this));
			builder.create().show();
		}
		
	}


}
