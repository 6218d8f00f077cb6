/*
 * Routes a tap on the IDD submenu by comparing the tapped label with three menu strings. Each
 * prepaid label records menuType in the activity and passes it as menu_id, and the postpaid label
 * opens the postpaid regions without it.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the rates screen of the tapped IDD submenu entry: standard or recharge based prepaid
 * regions (menu_id "1" / "2"), or the postpaid regions.
 */
public class SubMenuItemClickListener implements AdapterView.OnItemClickListener {

	private final IDDSubMenuActivity activity;

	public SubMenuItemClickListener(IDDSubMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// String.valueOf turns a null item into "null", which matches no label.
		activity.selectedItem = String.valueOf(parent.getItemAtPosition(position));
		Intent intent;
		if (activity.selectedItem.equals(activity.getString(R.string.menu_idd_standard_rates))) {
			activity.menuType = "1";
			intent = new Intent(activity, IDDPrepaidRegionActivity.class).putExtra("menu_id", activity.menuType);
		} else if (activity.selectedItem.equals(activity.getString(R.string.menu_idd_recharge_rates))) {
			activity.menuType = "2";
			intent = new Intent(activity, IDDPrepaidRegionActivity.class).putExtra("menu_id", activity.menuType);
		} else if (activity.selectedItem.equals(activity.getString(R.string.menu_idd_postpaid_rates))) {
			// menuType keeps its previous value for the postpaid choice.
			intent = new Intent(activity, IDDPostpaidRegionActivity.class);
		} else {
			// An unmatched label opens nothing, but selectedItem has already been updated.
			return;
		}
		activity.startActivity(intent);
	}
}
