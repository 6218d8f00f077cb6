/*
 * Lists past bills for the selected number and supports downloading a bill. onCreate reads the
 * session numbers, email and language position, then posts to get-history through
 * BillingHistoryTask. showHistory binds the parsed list and sets BillingHistoryClickListener for
 * item clicks. The selectedBill fields, downloadTask and request are package-visible state for a
 * pending download. onRequestPermissionsResult runs downloadTask with request once storage
 * permission is granted, so both must be set before that permission is requested. onBillDownloaded
 * reports the download outcome, or offers a retry when there is no result.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.BillingHistoryResult;
import com.lorvora.selfcare.parser.BillingHistoryParser;

import java.util.List;

public class BillingHistoryActivity extends BaseActivity{

	String primaryNo;
	String infocusNo;
	String selectedBillId;
	String selectedBillDate;
	String selectedBillPeriod;
	String selectedBillAccount;
	String selectedBillAmount;

	final Context context=this;
	
	/**
	 * Run from onRequestPermissionsResult. If it or request is unset at that point, the resulting
	 * exception is caught and printed there.
	 */
	BillDownloadTask downloadTask;
	
	static String serverAddress="";
	/**
	 * Position from the language preferences, default 0; passed to ErrorMessageHelper with each
	 * download message.
	 */
	int languagePos=0;
	String email;
	
	/**
	 * Parameters for the pending bill download, passed to downloadTask when permission arrives.
	 */
	RequestParams request;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_billing_history);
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
        iv.setOnClickListener(new HeadingIconClickListener(BillingHistoryActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(BillingHistoryActivity.this));
        
		TextView heading=(TextView) findViewById(R.id.heading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_myactivity_heading);
		heading_icon.setImageResource(R.drawable.activity);
		
		TextView subHeading=(TextView) findViewById(R.id.subHeading);
		subHeading.setText(R.string.activity_billinghistory_heading);
		
		//retrieving shared session variables
		
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo=session.getString("primary_no", null);
		infocusNo=session.getString("infocus_no", null);
		
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		
    	//for language
		SharedPreferences langPrefs=this.getSharedPreferences("language_prefrence", MODE_PRIVATE);
		languagePos=langPrefs.getInt("pos", 0);
				
		serverAddress=getResources().getString(R.string.server_address);

		// Null when the session has no email saved.
		email=session.getString("email", null);
		requestHistory(serverAddress+"service/billing/get-history", "123456", primaryNo, infocusNo);
	}
	/**
	 * Posts the verification code and both numbers, then runs BillingHistoryTask with this
	 * activity.
	 */
	final void requestHistory(String url,String verification_code,
			String primaryNo,String infocusNo){
		
		RequestParams params=new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verification_code);
		params.addParam("primary_no", primaryNo);
		params.addParam("infocus_no", infocusNo);
		
		
		BillingHistoryTask task=new BillingHistoryTask(this);
		task.execute(params);
	
	}
	
	protected void showHistory(String response){
		if(response!=null){
			List<BillingHistoryResult> list =BillingHistoryParser.parse(response);
			if(list!=null){
				
				// Only the first entry's success flag and message decide the outcome for the whole
				// list.
				if(list.get(0).isSuccess()){
					//success
					BillingHistoryAdapter adapter= new BillingHistoryAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, list);
					ListView listView=(ListView) findViewById(R.id.list);
					listView.setAdapter(adapter);
					// The click listener receives this activity, giving it access to the
					// selectedBill fields and the download state.
					listView.setOnItemClickListener(new BillingHistoryClickListener(this));
				}else{
					//api error
					Toast.makeText(getApplicationContext(), list.get(0).getMessage() , Toast.LENGTH_LONG).show();
					finish();
				}
				Log.d("server response", response);
				
			}else{
				//data not found
				Toast.makeText(getApplicationContext(), "Data not found" , Toast.LENGTH_LONG).show();
				finish();
			}
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new HistoryRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new HistoryCancelListener(this));
			builder.create().show();
		}
		
	}
	
	/**
	 * The result is compared to "true" ignoring case, so "TRUE" counts as success and "false" or
	 * any other text as failure. Null means no reply and opens a retry/cancel dialog.
	 */
	protected void onBillDownloaded(String result){
		if(result!=null){
			if(result.equalsIgnoreCase("true")){

				 ErrorMessageHelper.showMessage(getString(R.string.bill_download_success), this, languagePos);
			}else{
				
				ErrorMessageHelper.showMessage(getString(R.string.bill_download_failed), this, languagePos);
			}
			
		}else{
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new BillDownloadRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new BillDownloadCancelListener(this));
			builder.create().show();
		}
	}
	

	
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            switch (requestCode) {
                // A switch case needs a compile-time constant, so STORAGE_REQUEST_CODE must be a
                // constant in BillingHistoryClickListener.
                case BillingHistoryClickListener.STORAGE_REQUEST_CODE:
                    // An empty grantResults, which Android delivers when the request is
                    // interrupted, throws here and is caught below.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    	downloadTask.execute(request);
                    } else {
                    	// This message uses a fixed language position of 0 instead of languagePos.
                    	ErrorMessageHelper.showMessage("This app requires storage permission to complete the action", this, 0);
                    }
                    break;
                default: 
                    // Request codes not handled here go to the default handling in the superclass.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
}
