package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.PackParser;

import java.util.List;

/**
 * Lists the packs of one category. The pack_id extra is sent to the server as catId.
 */
public class IDDPacksActivity extends BaseActivity {

    /**
     * Set from the server_address resource in onCreate. Paths are appended to it directly.
     */
    static String serverAddress="";

    String primaryNo;
    /**
     * These defaults are replaced in onCreate by the intent extras, which are null when the caller
     * leaves them out.
     */
    String packId="0";
    String catName="";


    /**
     * Method for sending post request
     * @param url -- server url
     * @param vc --verification code
     */
    final void postRequest(String url, String vc,String primNo,String catId){

        // Same parameters as the category request, plus catId, which selects the category whose
        // packs the server returns.
        RequestParams rq=new RequestParams();
        rq.setMethod("POST");
        rq.setUrl(url);
        rq.addParam("verification_code", vc);
        rq.addParam("primary_no",primNo);
        rq.addParam("catId",catId);

        new PacksTask(IDDPacksActivity.this).execute(rq);

    }



    protected void showPacks(String in){

        // A null response offers a retry in a dialog. A response the parser cannot read shows a
        // toast and closes this screen, since there is nothing to list.
        if (in!=null){

            List list= PackParser.parse(in);

            if(list!=null){

                PackListAdapter adapter=new PackListAdapter(IDDPacksActivity.this,android.R.layout.simple_list_item_1,R.id.textView1,  list);

                ListView listView=(ListView) findViewById(R.id.list);

                listView.setAdapter(adapter);

                // PackClickListener handles a tap on a pack.
                listView.setOnItemClickListener(new PackClickListener(IDDPacksActivity.this));


                Log.d("server response", in);

            }else{

                Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
                finish();
            }


        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new PacksRetryListener(IDDPacksActivity.this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new PacksCancelListener(IDDPacksActivity.this));
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or Android throws. The custom title layout is installed
        // only when the feature is granted.
        boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_subdata_pack);
        if(customTitleSupported)
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        // get title controller and set titleName as My Airtel
        TextView titleLabel=(TextView) findViewById(R.id.myTitle);
        // myTitle comes from the custom title layout and is missing when the feature was refused.
        if(titleLabel!=null){
            titleLabel.setText("My Airtel");
            titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
        }

        //set the onClickListener for Heading Image ie airtel infocus icon
        ImageView icon=(ImageView)findViewById(R.id.heading_icon);
        icon.setOnClickListener(new HeadingIconClickListener(IDDPacksActivity.this));
        // set onClickListener for airtel Icon
        ImageView mainIcon=(ImageView)findViewById(R.id.mainLogo);
        mainIcon.setOnClickListener(new LogoClickListener(IDDPacksActivity.this));
        //keep reference for heading text controller, and heading icon ImageView
        TextView headingText=(TextView) findViewById(R.id.heading);
        ImageView iddImg=(ImageView)findViewById(R.id.heading_icon);
        // set heading text and heading icon
        headingText.setText(R.string.activity_idd_pack_heading);
        iddImg.setImageResource(R.drawable.idd_plans);

        // pack_id and cat_name come from the intent that opened this screen.
        Intent in=getIntent();
         // get the id of the pack category clicked and its name to set in subheading

        packId=in.getStringExtra("pack_id");
        catName=in.getStringExtra("cat_name");
        // show the category name as sub heading
        TextView subHeading=(TextView) findViewById(R.id.subHeading);

        subHeading.setText(catName);

        // fetch primary number from shared preferences
        SharedPreferences userSessionData = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo = userSessionData.getString("primary_no", null);

        TextView infocusMobileCommon=(TextView) findViewById(R.id.infocusMobileCommon);

        // load the infocus number from shared preferences
        String  infocusNo = userSessionData.getString("infocus_no", null);

        if(infocusNo!=null){
            // set as AirtelMobile(Common Number)
            infocusMobileCommon.setText(infocusNo);
        }

        // Must be set before the URL is built, because the static field starts empty.
        serverAddress = getResources().getString(R.string.server_address);

        String url=serverAddress+"service/iddpackage/products";

        // packId is sent as the category id, so a missing extra sends null.
        postRequest(url, "123456",primaryNo, packId);

    }
}
