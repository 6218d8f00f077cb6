/*
 * Shows the details of a tapped value added service. The item comes from the adapter at the tapped
 * position, and its name, description, charge and subscription label fill the vas_details string
 * that ErrorMessageHelper shows.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.Subscription;

/**
 * A tapped value added service shows its details from the reply in the app's message.
 */
public class SubscriptionItemClickListener implements AdapterView.OnItemClickListener {

	private final VasMainCatActivity activity;

	public SubscriptionItemClickListener(VasMainCatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Subscription item = (Subscription) parent.getItemAtPosition(position);
		// The language position saved under "pos" in language_prefrence is passed to the message
		// helper, and it is 0 when none has been saved.
		int languagePos = activity.getSharedPreferences("language_prefrence", Context.MODE_PRIVATE).getInt("pos", 0);
		String details = activity.getString(R.string.vas_details, item.getName(), item.getDescription(),
				item.getCharge(), activity.getString(item.isSubscribed() ? R.string.vas_subscribed
						: R.string.vas_not_subscribed));
		ErrorMessageHelper.showMessage(details, activity, languagePos);
	}
}
