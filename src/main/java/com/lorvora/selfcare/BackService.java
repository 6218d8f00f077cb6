/*
 * A background service that, when created, reads the server address and primary number and
 * schedules SyncTimerTask to run at once and then every hour against the datalog endpoint.
 * getInfocusJson groups the stored session details by number into a JSON array string.
 * onSyncResult parses the server's sync status and wipes the stored sessions when the status asks
 * for it. onDestroy cancels the timer that scheduleSync created.
 */
package com.lorvora.selfcare;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lorvora.selfcare.model.SessionDetail;
import com.lorvora.selfcare.model.SyncStatus;
import com.lorvora.selfcare.parser.SyncStatusParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackService extends Service{

	private static String serverAddress="";
	String primaryNo=null;
	/** Runs the hourly sync; cancelled when the service is destroyed. */
	private Timer timer;
	
Context context;

	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to the service; it can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		context=this;
		serverAddress=getResources().getString(R.string.server_address);
		
		SharedPreferences session=this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo=session.getString("primary_no", null);
		
		Log.d("run service", "service triggered");
		scheduleSync(serverAddress+"service/datalog/writelognew", "123456", primaryNo);
	
	}

	@Override
	public void onDestroy() {
		// onDestroy assumes timer was set by scheduleSync during onCreate.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Produces one JSON object per stored number. Each object holds every SessionDetail key/value
	 * pair for that number, plus "infocusNo". Example: numbers [A] with details (A,k1,v1) and
	 * (B,k2,v2) give [{"k1":"v1","infocusNo":"A"}]. A repeated key keeps its last value, because
	 * put replaces.
	 */
	final String getInfocusJson() {
		
		SessionStore store=new SessionStore(getApplicationContext());
		ArrayList<String> list=new ArrayList<String>();
		ArrayList<SessionDetail> allList=new ArrayList<SessionDetail>();
		
		
		try {
			
			list=store.getInfocusNumbers();
			allList=store.getSessionDetails();
			
			JSONArray array=new JSONArray();
			JSONObject obj;
			for(String infocusNo:list){
				obj=new JSONObject();
				for(SessionDetail d:allList){
					if(infocusNo.equals(d.getInfocusNo())){
						obj.put(d.getKey(), d.getValue());
					}
				}
				obj.put("infocusNo", infocusNo);
				
				array.put(obj);
			}
			// No stored numbers, or a JSONException, ends in null instead of "[]".
			if(array.length()!=0){
				return array.toString();
			}
			
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	 private void scheduleSync(String url,String verificationCode,
			 String primaryNo){
		 	Log.d("request api service", "service triggered");
		 	// 1000 ms × 60 × 60 = 3,600,000 ms, which is one hour.
		 	long period = 1000*60*60;
		 	// The Handler binds to the looper of the thread running onCreate, which for a service
		 	// is the main thread.
		 	Handler handler=new Handler();
		 	timer=new Timer();
		 	TimerTask task=new SyncTimerTask(this, handler, url, verificationCode, primaryNo);
		 	// The zero delay makes the first sync run immediately; later runs follow at fixed
		 	// one-hour intervals.
		 	timer.schedule(task, 0,period);	
	 }
	 
	 /**
	  * A null result, or a reply SyncStatusParser cannot parse, leaves the stored sessions
	  * unchanged.
	  */
	 protected void onSyncResult(String result){
		 if(result!=null){
			SyncStatus syncStatus=SyncStatusParser.parse(result);
			if(syncStatus!=null){
				if(syncStatus.isClearRequired()){
					//clear session data
					SessionStore sessionStore=new SessionStore(getApplicationContext());
					sessionStore.clearSessions();
				}
			}
			
		 }
	 }
}
