package com.lorvora.selfcare;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the rate web page of the tapped tariff entry; an entry is matched by its label.
 */
public class TariffItemClickListener implements AdapterView.OnItemClickListener {

	/** Label string of a traffics_items entry, and the web page screen it opens. */
	static final Map<Integer, Class<?>> SCREENS = new LinkedHashMap<Integer, Class<?>>();

	static {
		SCREENS.put(R.string.tariff_idd_prepaid, IddprepaidWebview.class);
		SCREENS.put(R.string.tariff_idd_postpaid, IddPostpaidWebview.class);
		SCREENS.put(R.string.tariff_roaming_prepaid, RoamingprepaidWebview.class);
	}

	private final TariffsActivity activity;

	public TariffItemClickListener(TariffsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItemClickListener.open(activity, SCREENS, parent.getItemAtPosition(position));
	}
}
