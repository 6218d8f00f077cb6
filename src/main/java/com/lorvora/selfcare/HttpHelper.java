/*
 * Builds a form body from the request's parameters and opens a connection with 10 s connect and 20
 * s read timeouts. It writes the body only for POST and reads the reply fully as UTF-8. Any
 * exception or a status other than 200 yields null, which every caller must handle.
 */
package com.lorvora.selfcare;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The one HTTP exchange the tasks share: sends the parameters form-encoded and returns the body,
 * or null on any failure.
 */
public final class HttpHelper {

	private HttpHelper() {
	}

	public static String send(RequestParams request) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			// The form is built for any method but sent only for POST, so parameters of other
			// methods are dropped.
			for (Map.Entry<String, String> e : request.getParams().entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestMethod(request.getMethod());
			if ("POST".equals(request.getMethod())) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, even another 2xx code, returns null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the reply declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("HttpHelper", "request failed: " + request.getUrl(), e);
			return null;
		} finally {
			// Runs on every path, including the early null return and exceptions.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
