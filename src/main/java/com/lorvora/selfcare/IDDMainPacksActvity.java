package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.PackCategoryParser;

import java.util.List;

/**
 * Shows the top-level list of pack categories fetched from the server. A tap on a category is
 * handled by PackCategoryClickListener.
 */
public class IDDMainPacksActvity extends BaseActivity {


    /**
     * Set from the server_address resource in onCreate. Request paths are appended to it directly,
     * so that value must end with a slash.
     */
    static String serverAddress="";

    String primaryNo;

    /**
     * Method for sending post request
     * @param url -- server url
     * @param vc --verification code
     */
    final void postRequest(String url, String vc,String primNo){

        // Sends the verification code and primary number as POST parameters. primNo is null when
        // the session holds no stored primary number, and it is sent as it is.
        RequestParams rq=new RequestParams();
        rq.setMethod("POST");
        rq.setUrl(url);
        rq.addParam("verification_code", vc);
        rq.addParam("primary_no",primNo);

        new PackCategoryTask(IDDMainPacksActvity.this).execute(rq);

    }



    protected void showPackCategories(String in){

        // A null response is treated as a network failure and offers a retry. A response the
        // parser cannot read shows a toast and leaves the list as it was.
        if (in!=null){

            List list= PackCategoryParser.parse(in);

            if(list!=null){

                PackCategoryAdapter adapter=new PackCategoryAdapter(IDDMainPacksActvity.this,android.R.layout.simple_list_item_1,R.id.textView1,  list);

                ListView listView=(ListView) findViewById(R.id.list);

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new PackCategoryClickListener(IDDMainPacksActvity.this));




                Log.d("server response", in);

            }else{

                Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }


        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            // Not cancelable, so back cannot dismiss it; the user must pick retry or cancel.
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new RetryClickListener(IDDMainPacksActvity.this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new CancelClickListener(IDDMainPacksActvity.this));
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView, or Android throws. The custom title
        // layout is installed only when the request is granted.
        boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_data_pack);
        if(customTitleSupported)
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        // get title controller and set titleName as My Airtel
        TextView titleLabel=(TextView) findViewById(R.id.myTitle);
        // myTitle lives in the custom title layout, so it is missing when the feature was refused.
        if(titleLabel!=null){
            titleLabel.setText("My Airtel");
            titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
        }

        //set the onClickListener for Heading Image ie airtel infocus icon
        ImageView icon=(ImageView)findViewById(R.id.heading_icon);
        icon.setOnClickListener(new HeadingIconClickListener(IDDMainPacksActvity.this));
        // set onClickListener for airtel Icon
        ImageView mainIcon=(ImageView)findViewById(R.id.mainLogo);
        mainIcon.setOnClickListener(new LogoClickListener(IDDMainPacksActvity.this));
        //keep reference for heading text controller, and heading icon ImageView
        TextView headingText=(TextView) findViewById(R.id.heading);
        ImageView iddImg=(ImageView)findViewById(R.id.heading_icon);
        // set heading text and heading icon
        headingText.setText(R.string.activity_idd_pack_heading);
        iddImg.setImageResource(R.drawable.idd_plans);


        // Must be set before the URL below is built, because the static field starts empty.
        serverAddress = getResources().getString(R.string.server_address);

        // fetch primary number, platform information from shared preferences
        SharedPreferences userSessionData = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo = userSessionData.getString("primary_no", null);
        String platform = userSessionData.getString("platform", null);
        TextView infocusMobileCommon=(TextView) findViewById(R.id.infocusMobileCommon);

        // load the infocus number from shared preferences
        String  infocusNo = userSessionData.getString("infocus_no", null);

        if(infocusNo!=null){
            // set as AirtelMobile(Common Number)
            infocusMobileCommon.setText(infocusNo);
        }


        String url=serverAddress+"service/iddpackage/catmain";

        postRequest(url, "123456",primaryNo);



    }

}
