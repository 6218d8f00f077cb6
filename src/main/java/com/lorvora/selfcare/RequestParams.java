package com.lorvora.selfcare;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the server: method, url and the form parameters in the order they were added.
 */
public class RequestParams {

	private String method = "POST";
	private String url;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMethod() {
		return method;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public Map<String, String> getParams() {
		return params;
	}
}
