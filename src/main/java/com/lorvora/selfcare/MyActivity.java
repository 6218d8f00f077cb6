/*
 * Shows a menu screen with a custom title, a heading, the stored number and a list of menu entries
 * whose string array depends on the platform and is_cocp values in user_session_data. Item clicks
 * go to MenuItemClickListener, and the heading icon and logo get their own click listeners.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MyActivity extends BaseActivity {


    String platform;
    String isCocp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView for the custom title to apply.
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.activity_myactivity);

        if (customTitleSupported)
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                    R.layout.my_title);

        TextView titleTextView = (TextView) findViewById(R.id.myTitle);
        if (titleTextView != null) {
            titleTextView.setText("My Carrier");
            titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
        }

        ImageView heading_ic = (ImageView) findViewById(R.id.heading_icon);
        heading_ic.setOnClickListener(new HeadingIconClickListener(this));

        ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
        mainLogo.setOnClickListener(new LogoClickListener(this));
        TextView myActivityHeading = (TextView) findViewById(R.id.heading);
        // The same heading_icon view as heading_ic above; here only its image is set.
        ImageView myActivityIcon = (ImageView) findViewById(R.id.heading_icon);

        myActivityHeading.setText(R.string.activity_myactivity_heading);

        myActivityIcon.setImageResource(R.drawable.activity);
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_session_data",
                Context.MODE_PRIVATE);
        // platform and isCocp default to null, and the equals calls below need them present
        // (isCocp only when platform is not "1").
        platform = sharedPreferences.getString("platform", null);
        isCocp = sharedPreferences.getString("is_cocp", null);
        TextView infocusCommon = (TextView) findViewById(R.id.infocusMobileCommon);
        String infocusNo = sharedPreferences.getString("infocus_no", null);

        // Without a stored number the text view keeps its layout text.
        if (infocusNo != null)
            infocusCommon.setText(infocusNo);
        MenuAdapter adapter;
        // Platform "1" always uses myactivity_items; otherwise is_cocp "1", in any letter case,
        // selects the cocp list and any other value the post list.
        if (platform.equals("1")) {
           adapter = new MenuAdapter(this,
                    android.R.layout.simple_list_item_1, R.id.textView1,
                    getResources().getStringArray(R.array.myactivity_items));
        } else {
            if (isCocp.equalsIgnoreCase("1")) {
                adapter = new MenuAdapter(this,
                        android.R.layout.simple_list_item_1, R.id.textView1,
                        getResources().getStringArray(R.array.myactivity_post_cocp_items));

            } else {
                adapter = new MenuAdapter(this,
                        android.R.layout.simple_list_item_1, R.id.textView1,
                        getResources().getStringArray(R.array.myactivity_post_items));
            }

        }


        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this));

    }
}
