package com.lorvora.selfcare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the IDD prepaid rates page in the web view and ends the progress once the page has loaded.
 */
public class PrepaidWebViewClient extends WebViewClient {

	private final IddprepaidWebview activity;

	public PrepaidWebViewClient(IddprepaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewHelper.dismissProgressDialog(activity);
	}
}
