package com.lorvora.selfcare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the IDD postpaid rates page in the web view and ends the progress once the page has loaded.
 */
public class PostpaidWebViewClient extends WebViewClient {

	private final IddPostpaidWebview activity;

	public PostpaidWebViewClient(IddPostpaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewHelper.dismissProgressDialog(activity);
	}
}
