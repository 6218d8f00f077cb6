/*
 * Starts a bill download when a billing history row is tapped. It copies the tapped bill's id,
 * date, period, account and amount onto the activity and builds a POST to download-bill with those
 * fields plus the numbers and email. It stores both the request and a fresh BillDownloadTask on
 * the activity. With WRITE_EXTERNAL_STORAGE granted the task runs at once; otherwise only the
 * permission is requested.
 */
package com.lorvora.selfcare;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.BillingHistoryResult;

/**
 * Downloads the tapped bill: keeps it as the selected bill, builds its request and task, and runs
 * the task at once when storage may be written, else asks for the permission (request code 400).
 */
public class BillingHistoryClickListener implements AdapterView.OnItemClickListener {

	static final int STORAGE_REQUEST_CODE = 400;

	private final BillingHistoryActivity activity;

	public BillingHistoryClickListener(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BillingHistoryResult bill = (BillingHistoryResult) parent.getItemAtPosition(position);
		// The fields live on the activity, and the request is kept in activity.request, so
		// BillDownloadRetryListener can later send the same request with a new task.
		activity.selectedBillId = bill.getBillId();
		activity.selectedBillDate = bill.getDate();
		activity.selectedBillPeriod = bill.getPeriod();
		activity.selectedBillAccount = bill.getAccount();
		activity.selectedBillAmount = bill.getAmount();

		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(BillingHistoryActivity.serverAddress + "service/billing/download-bill");
		request.addParam("verification_code", "123456");
		request.addParam("primary_no", activity.primaryNo);
		request.addParam("infocus_no", activity.infocusNo);
		request.addParam("bill_id", activity.selectedBillId);
		request.addParam("bill_date", activity.selectedBillDate);
		request.addParam("bill_period", activity.selectedBillPeriod);
		request.addParam("account_no", activity.selectedBillAccount);
		request.addParam("amount", activity.selectedBillAmount);
		request.addParam("email", activity.email);
		activity.request = request;
		// A new task per tap is needed because an AsyncTask can execute only once. When permission
		// is missing, it is left unstarted in activity.downloadTask.
		activity.downloadTask = new BillDownloadTask(activity);

		String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[] {permission}, STORAGE_REQUEST_CODE);
		} else {
			activity.downloadTask.execute(request);
		}
	}
}
