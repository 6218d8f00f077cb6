/*
 * Runs the step that asks the server to text a code to a mobile number, then tells the user the
 * result. onCreate reads the mobile and nic extras, loads the Sinhala and Tamil typefaces and the
 * server address, and hands the input field and three counter views to a submit listener.
 * sendVerificationCode posts the stored mobile number through SendCodeTask. handleSendCodeResponse
 * turns a response string into a dialog or toast. The dialogs use the typefaces and the send uses
 * the address and number, so onCreate must run before any of them.
 */
package com.lorvora.selfcare;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class NICInsertionActivity extends BaseActivity {

    Context context;
    int attemptsLeft = 2;
    /**
     * Static, so one value is shared by every instance. It stays empty until onCreate reads it
     * from resources, and sendVerificationCode joins it directly onto the relative path.
     */
    private static String serverAddress = "";
    String mobile;
    String nic;
    String pin;
    Typeface sinhalaTypeface;
    Typeface tamilTypeface;

    /**
     * Sets context at construction, so it is non-null before onCreate runs.
     */
    public NICInsertionActivity() {
        context = this;
    }

    /**
     * Needs mobile, which onCreate fills from the intent extras. The type value is sent as the
     * literal "1".
     */
    final void sendVerificationCode() {
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverAddress + "service/sms-verifier/sendcode");
        params.addParam("msisdn", mobile);
        params.addParam("type", "1");
        new SendCodeTask(this).execute(params);
    }

    /**
     * Not cancelable, so the user has to press Call Now or Cancel. All three texts go into the
     * shared common_msg layout.
     */
    protected void showAttemptsExceededDialog() {
        View customView = LayoutInflater.from(NICInsertionActivity.this).inflate(R.layout.common_msg, null);
        TextView english = (TextView) customView.findViewById(R.id.english);
        TextView sinhala = (TextView) customView.findViewById(R.id.sinhala);
        TextView tamil = (TextView) customView.findViewById(R.id.tamil);
        english.setText(getString(R.string.en_attempt_exceed));
        sinhala.setText(getString(R.string.sl_attempt_exceed));
        sinhala.setTypeface(sinhalaTypeface);
        tamil.setText(getString(R.string.ta_attempt_exceed));
        tamil.setTypeface(tamilTypeface);
        new AlertDialog.Builder(NICInsertionActivity.this)
                .setView(customView)
                .setCancelable(false)
                .setPositiveButton("Call Now", new CallNowListener(this))
                .setNegativeButton("Cancel", new CancelListener(this))
                .show();
    }

    /**
     * Has four outcomes. A null string gives the network retry dialog. When the top-level status
     * and data.status are both true, the code-sent dialog appears. Otherwise a toast shows the
     * top-level msg, even when only the inner status is false. For example,
     * {"status":true,"data":{"status":false},"msg":"x"} toasts "x".
     */
    protected void handleSendCodeResponse(String strResp) {
        if (strResp != null) {
            try {
                JSONObject fullObj = new JSONObject(strResp);
                boolean status = fullObj.getBoolean("status");
                if (status) {
                    JSONObject data = fullObj.getJSONObject("data");
                    boolean isPinSend = data.getBoolean("status");
                    if (isPinSend) {
                        View customView = LayoutInflater.from(NICInsertionActivity.this).inflate(R.layout.common_msg, null);
                        TextView english = (TextView) customView.findViewById(R.id.english);
                        TextView sinhala = (TextView) customView.findViewById(R.id.sinhala);
                        TextView tamil = (TextView) customView.findViewById(R.id.tamil);
                        english.setText(getString(R.string.en_pin_send));
                        sinhala.setText(getString(R.string.sl_pin_send));
                        sinhala.setTypeface(sinhalaTypeface);
                        tamil.setText(getString(R.string.ta_pin_send));
                        tamil.setTypeface(tamilTypeface);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(NICInsertionActivity.this);
                        dialog.setView(customView).setCancelable(false)
                                .setNegativeButton("OK", new OkListener(this));
                        dialog.show();

                    } else {
                        Toast.makeText(NICInsertionActivity.this, fullObj.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(NICInsertionActivity.this, fullObj.getString("msg"), Toast.LENGTH_LONG).show();

                }
            } catch (JSONException e) {
                // A malformed body or a missing key ends here with a stack trace and no dialog or
                // toast.
                e.printStackTrace();
            }
        } else {
            // A null response is treated as a network failure. The user gets Retry or Cancel, and
            // the dialog cannot be dismissed any other way.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new RetryListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new CancelRetryListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled here. Any other code goes to the superclass.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // grantResults[0] covers only the first requested permission, so CALL_PHONE is
                    // checked by name before ACTION_CALL, which needs it.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:5550100"));
                        startActivity(callIntent);
                    }

                } else {
                    ErrorMessageHelper.showMessage("This app requires call phone permission to complete the action ", this, 0);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView. Its result decides whether
        // the custom title layout is installed.
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_nic_insert);

        if (customTitleSupported) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitle = (TextView) findViewById(R.id.myTitle);

        TextView sinhala = (TextView) findViewById(R.id.sinhala);
        TextView tamil = (TextView) findViewById(R.id.tamil);
        TextView enCounter = (TextView) findViewById(R.id.encount);
        TextView sinAtempt = (TextView) findViewById(R.id.sinAtmpt);
        TextView sinCounter = (TextView) findViewById(R.id.sicount);
        TextView taAtempt = (TextView) findViewById(R.id.taAtmpt);
        TextView taCounter = (TextView) findViewById(R.id.tacount);





        final EditText nic = (EditText) findViewById(R.id.nic);
        Button submitButton = (Button) findViewById(R.id.btn_submit);

        if (myTitle != null) {
            myTitle.setText("Telvora Selfcare");
            final Typeface tf = Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf");
            myTitle.setTypeface(tf);
        }
        sinhalaTypeface = Typeface.createFromAsset(this.getAssets(), "fm_abhay.otf");
        tamilTypeface = Typeface.createFromAsset(this.getAssets(), "Bamini.otf");
        sinhala.setTypeface(sinhalaTypeface);
        tamil.setTypeface(tamilTypeface);
        sinAtempt.setTypeface(sinhalaTypeface);
        taAtempt.setTypeface(tamilTypeface);
        serverAddress = getResources().getString(R.string.server_address);
        // The launching intent must carry extras. getExtras() returns null when it has none, and
        // this line would then throw.
        mobile = getIntent().getExtras().getString("mobile");
        // this.nic is the String field. The local nic above is the EditText, which shadows it.
        this.nic = getIntent().getExtras().getString("nic");

        // The listener gets the EditText and the English, Sinhala and Tamil counter views, so it
        // can read the input and update the counts.
        submitButton.setOnClickListener(new SubmitClickListener(this, nic, enCounter, sinCounter, taCounter));
    }

}
