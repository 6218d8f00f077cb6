package com.lorvora.selfcare;

import com.lorvora.selfcare.model.RateItem;

import java.util.ArrayList;

/**
 * The countries of the latest region reply, with their rates; the region screens list and search them.
 */
public final class SelectedRegions {

	public static final ArrayList<RateItem> items = new ArrayList<RateItem>();

	private SelectedRegions() {
	}
}
