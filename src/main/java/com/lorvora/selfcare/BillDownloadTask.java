package com.lorvora.selfcare;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Posts the selected bill's download request, writes the bill of the reply
 * ({"data": {"file_name", "content" (Base64)}}) to the download folder and hands
 * BillingHistoryActivity.onBillDownloaded "true" when saved, "false" when not, null when the
 * request failed.
 */
public class BillDownloadTask extends AsyncTask<RequestParams, Void, String> {

	private final BillingHistoryActivity activity;

	public BillDownloadTask(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		String response = HttpHelper.send(params[0]);
		if (response == null) {
			return null;
		}
		try {
			JSONObject reply = new JSONObject(response);
			if (!reply.getBoolean("status")) {
				return "false";
			}
			JSONObject data = reply.getJSONObject("data");
			byte[] bill = Base64.decode(data.getString("content"), Base64.DEFAULT);
			File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(folder, new File(data.getString("file_name")).getName()));
			try {
				out.write(bill);
			} finally {
				out.close();
			}
			return "true";
		} catch (Exception e) {
			return "false";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		activity.onBillDownloaded(result);
	}
}
