/*
 * Shows a list screen. It installs the custom title, wires the header icon and logo to their click
 * listeners, and shows the in-focus number saved in the user_session_data preferences. The list is
 * filled from the static NrcItems.items through NrcListAdapter.
 */
package com.lorvora.selfcare;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvora.selfcare.model.NrcItems;

public class NRCActivity extends BaseActivity {
    String primaryNumber;
    String infocusNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_nrc);
        if (customTitleSupported) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitle = (TextView) findViewById(R.id.myTitle);
        if (myTitle != null) {
            myTitle.setText("Telvora Selfcare");
            final Typeface tf = Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf");
            myTitle.setTypeface(tf);
        }

        ImageView heading_icon_img = (ImageView) findViewById(R.id.heading_icon);
        // Tapping the header icon is handled by HeadingIconClickListener. The view found again
        // further down is the same heading_icon, and its image is set there.
        heading_icon_img.setOnClickListener(new HeadingIconClickListener(this));
        ImageView logo_img = (ImageView) findViewById(R.id.mainLogo);
        logo_img.setOnClickListener(new LogoClickListener(this));
        // Both numbers are null when their keys are absent.
        SharedPreferences userSessionPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNumber = userSessionPrefs.getString("primary_no", null);
        infocusNumber = userSessionPrefs.getString("infocus_no", null);
        TextView infocusView = (TextView) findViewById(R.id.infocusMobileCommon) ;
        // When infocus_no is absent, the view keeps whatever text its layout gives it.
        if(infocusNumber != null) {
            infocusView.setText(infocusNumber);
        }

        TextView heading = (TextView) findViewById(R.id.heading);
        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        ImageView heading_icon = (ImageView) findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_myactivity_heading);
        subHeading.setText(R.string.activity_nrc);
        heading_icon.setImageResource(R.drawable.activity);

        ListView listView = (ListView) findViewById(R.id.list);
        // The adapter is built over the static NrcItems.items list, so every instance of this
        // screen shows the same items.
        NrcListAdapter adapter = new NrcListAdapter(this, NrcItems.items);
        listView.setAdapter(adapter);

    }
}
