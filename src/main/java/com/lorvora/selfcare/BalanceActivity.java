/*
 * Shows the balance list for the currently selected number. onCreate reads the primary number, the
 * selected number and the platform from the session preferences, and sets the headings: platform
 * "2" gets the postpaid subheading and anything else the prepaid one. It then posts to
 * balance/list through BalanceTask. showBalance handles the reply: null opens a retry/cancel
 * dialog, unparseable text gives a "data not found" toast and closes the screen, and the first
 * entry's success flag chooses between filling the list and showing its message before closing.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.BalanceResult;
import com.lorvora.selfcare.parser.BalanceParser;

import java.util.List;

public class BalanceActivity extends BaseActivity {

	String primaryNo;
	String infocusNo;
	/**
	 * Static, shared by every instance, and reset from the resource in each onCreate.
	 */
	static String serverAddress="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_balance);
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
        iv.setOnClickListener(new HeadingIconClickListener(BalanceActivity.this));
        
        ImageView iv_logo=(ImageView) findViewById(R.id.mainLogo);
        iv_logo.setOnClickListener(new LogoClickListener(BalanceActivity.this));
	
		//retrieving shared session variables
		
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo=session.getString("primary_no", null);
		infocusNo=session.getString("infocus_no", null);
		String platform=session.getString("platform", null);
		
		TextView tv_infocusNo=(TextView) findViewById(R.id.infocusMobileCommon);
		
		if(infocusNo!=null){
			tv_infocusNo.setText(infocusNo);
		}
		TextView heading=(TextView) findViewById(R.id.heading);
		TextView subHeading=(TextView) findViewById(R.id.subHeading);
		ImageView heading_icon=(ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_myactivity_heading);
		
		// Calling equals on the literal keeps a missing (null) platform from throwing; null falls
		// to the prepaid subheading.
		if("2".equals(platform)){
			subHeading.setText(R.string.activity_balance_post_heading);
		}else{
			subHeading.setText(R.string.activity_balance_pre_heading);
		}
		
		heading_icon.setImageResource(R.drawable.activity);
		serverAddress=getResources().getString(R.string.server_address);

		// Both numbers may be null when the session holds none; they are sent as they are.
		requestBalance(serverAddress+"service/balance/list", "123456", primaryNo, infocusNo);
	}

	

	/**
	 * Builds a POST request with the verification code and both numbers, then runs BalanceTask
	 * with this activity.
	 */
	final void requestBalance(String url,String verification_code,
			String primaryNo,String infocusNo){
		
		RequestParams params=new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verification_code);
		params.addParam("infocus_no", infocusNo);
		params.addParam("primary_no", primaryNo);
		
		
		
		BalanceTask task=new BalanceTask(this);
		task.execute(params);
	
	}
	
	
	protected void showBalance(String response){
		
		if(response!=null){
			// BalanceParser returning null is treated as "data not found", separate from a network
			// failure.
			List<BalanceResult> list =BalanceParser.parse(response);
			if(list!=null){
				// The first entry's success flag and message stand for the whole reply.
				if(list.get(0).isSuccess()){
					//success
					BalanceAdapter adapter= new BalanceAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, list);
					ListView listView=(ListView) findViewById(R.id.list);
					listView.setAdapter(adapter);
				}else{
					//api error
					Toast.makeText(getApplicationContext(), list.get(0).getMessage() , Toast.LENGTH_LONG).show();
					// The error message comes from the server reply. The toast uses the
					// application context, so it outlives the finished screen.
					finish();
				}
				// This log line is reached on both the success path and the API-error path.
				Log.d("server response", response);
			}else{
				//data not found
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found , Toast.LENGTH_LONG).show();
				finish();
			}
		}else{
			// The dialog is non-cancellable, so the user must choose Retry or Cancel; each
			// listener receives this activity.
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
				   .setCancelable(false)
				   .setPositiveButton(R.string.error_retry_btn, new BalanceRetryListener(this))
				   .setNegativeButton(R.string.error_cancel_btnlbl, new BalanceCancelListener(this));
			builder.create().show();
		}
		
	}

}
