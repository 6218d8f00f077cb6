/*
 * Starts BackService on every broadcast this receiver gets, logging each trigger first; the
 * intent's action and extras are not read.
 */
package com.lorvora.selfcare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBackgroundReceiver extends BroadcastReceiver {
	public MyBackgroundReceiver() {
	
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d("Background service", "service triggered");
		Intent serviceIntent = new Intent(context, BackService.class);
		context.startService(serviceIntent);
		
	}
}
