package com.lorvora.selfcare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the roaming prepaid rates page in the web view and ends the progress once the page has loaded.
 */
public class RoamingWebViewClient extends WebViewClient {

	private final RoamingprepaidWebview activity;

	public RoamingWebViewClient(RoamingprepaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewHelper.dismissProgressDialog(activity);
	}
}
