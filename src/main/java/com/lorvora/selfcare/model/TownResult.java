package com.lorvora.selfcare.model;

/**
 * One shop type of a district: its type id, name, and the words shown before and after the name
 * ("null" where there are none).
 */
public class TownResult {

	private final String type;
	private final String name;
	private final String pre;
	private final String post;

	public TownResult(String type, String name, String pre, String post) {
		this.type = type;
		this.name = name;
		this.pre = pre;
		this.post = post;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getPre() {
		return pre;
	}

	public String getPost() {
		return post;
	}
}
