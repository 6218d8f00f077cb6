package com.lorvora.selfcare;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.model.ActivationResult;
import com.lorvora.selfcare.parser.ActivationParser;

/**
 * Shows the name and description of one pack and lets the user activate it with the activate
 * button.
 */
public class IDDPacksInfoActivity extends BaseActivity {


    /**
     * Private and set only in onCreate, so activatePack must not run before onCreate has loaded
     * it.
     */
    private static String serverAddress="";


    String primaryNo;

    /**
     * Kept as a field because sendActivation adds it to the activation request. It is null when
     * the session has no stored value.
     */
    String infocusNo;

    String packId="0";

    String packCatId="0";

    String packName="0";

    String packDesc="";

    final Context context = this;


    /**
     * Sends the activation request for a pack
     * @param id -- pack id
     * @param primNo -- primary number
     */
    final void activatePack(String id, String primNo){

        // Built when the user activates, from the address loaded in onCreate.
        String url=serverAddress+"service/iddpackage/activateproduct";

        sendActivation(url, "123456",primNo,id);

    }

    private void sendActivation(String url, String vc,String primNo,String id){
        // Besides the common parameters, this request carries infocus_no and the pack id.
        RequestParams rq=new RequestParams();
        rq.setMethod("POST");
        rq.setUrl(url);
        rq.addParam("verification_code", vc);
        rq.addParam("primary_no",primNo);
        rq.addParam("infocus_no",infocusNo);
        rq.addParam("id",id);


        new PackActivationTask(IDDPacksInfoActivity.this).execute(rq);
    }


    protected void showActivationResult(String in){

        // A null response only shows a network-failure toast. Unlike the list screens, no retry
        // dialog is offered.
        if (in!=null){

            ActivationResult result=ActivationParser.parse(in);

            if(result!=null){
                // The message from the parsed result is shown as it is.
                Toast.makeText(getApplicationContext(),result.getMessage(), Toast.LENGTH_LONG).show();

                Log.d("server response", in);
            }else{
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }


        }else{
           Toast.makeText(getApplicationContext(),R.string.error_network_failure, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, or Android throws. The custom title is installed only when
        // the feature is granted.
        boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_pack_info_new);
        if(customTitleSupported)
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        // get title controller and set titleName as My Airtel
        TextView titleLabel=(TextView) findViewById(R.id.myTitle);
        // myTitle exists only in the custom title layout.
        if(titleLabel!=null){
            titleLabel.setText("My Airtel");
            titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
        }

        //set the onClickListener for Heading Image ie airtel infocus icon
        ImageView icon=(ImageView)findViewById(R.id.heading_icon);
        icon.setOnClickListener(new HeadingIconClickListener(IDDPacksInfoActivity.this));
        // set onClickListener for airtel Icon
        ImageView mainIcon=(ImageView)findViewById(R.id.mainLogo);
        mainIcon.setOnClickListener(new LogoClickListener(IDDPacksInfoActivity.this));
        //keep reference for heading text controller, and heading icon ImageView
        TextView headingText=(TextView) findViewById(R.id.heading);
        ImageView iddImg=(ImageView)findViewById(R.id.heading_icon);
        // set heading text and heading icon
        headingText.setText(R.string.activity_idd_pack_heading);
        iddImg.setImageResource(R.drawable.idd_plans);

        // Any of these extras may be missing. Name and description are null-checked below, but the
        // id is passed on as given.
        Intent in=getIntent();
        // get pack id, name, category id and description from Intent
        packId=in.getStringExtra("pack_id");
        packName=in.getStringExtra("pack_name");
        packCatId=in.getStringExtra("pack_cat_id");
        packDesc=in.getStringExtra("pack_desc");
        // show the pack name as sub heading
        TextView subHeading=(TextView) findViewById(R.id.subHeading);

        subHeading.setText(packName);


        // Must be loaded before activatePack builds its URL.
        serverAddress = getResources().getString(R.string.server_address);



        // fetch primary number from shared preferences
        SharedPreferences userSessionData = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo = userSessionData.getString("primary_no", null);

        TextView infocusMobileCommon=(TextView) findViewById(R.id.infocusMobileCommon);

        // load the infocus number from shared preferences
        infocusNo = userSessionData.getString("infocus_no", null);

        if(infocusNo!=null){
            // set as AirtelMobile(Common Number)
            infocusMobileCommon.setText(infocusNo);
        }

        // get reference to offer name and description text views
        TextView offername=(TextView) findViewById(R.id.offername);

        TextView offerDescription=(TextView) findViewById(R.id.offerDescription);

        // set pack name and description
        if (packName!=null) {
            offername.setText(packName);
        }

        if (packDesc!=null){
            offerDescription.setText(packDesc);
        }

        // The listener is attached last, after infocusNo and serverAddress are loaded, because
        // activation reads both.
        Button packActivate=(Button) findViewById(R.id.packActivate);

        packActivate.setOnClickListener(new ActivateClickListener(IDDPacksInfoActivity.this));
    }
}
