package com.lorvora.selfcare;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One sync run of BackService: posts the session details of every number in focus and hands the
 * reply to the service's onSyncResult on the handler's thread.
 */
public class SyncTimerTask extends TimerTask {

	private final BackService service;
	private final Handler handler;
	private final String url;
	private final String verificationCode;
	private final String primaryNo;

	public SyncTimerTask(BackService service, Handler handler, String url, String verificationCode,
			String primaryNo) {
		this.service = service;
		this.handler = handler;
		this.url = url;
		this.verificationCode = verificationCode;
		this.primaryNo = primaryNo;
	}

	@Override
	public void run() {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("session_data", service.getInfocusJson());
		final String reply = HttpHelper.send(params);
		handler.post(new Runnable() {
			@Override
			public void run() {
				service.onSyncResult(reply);
			}
		});
	}
}
