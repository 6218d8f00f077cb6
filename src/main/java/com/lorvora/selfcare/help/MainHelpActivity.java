/*
 * Drives a help tour of the app's features. onCreate picks the prepaid or postpaid asset folder
 * from the session's platform and loads that folder's confirm.html into the WebView. It then looks
 * up each feature icon and submenu view and hands them to separate click listener objects, each of
 * which receives this activity. The screen starts on the My Profile confirm step: the profile icon
 * zooms in, and stepsResId and titleResId point at that step's texts. Those two ids are the state
 * shared with showReadMoreDialog, which shows whichever step they name when it is called.
 */
package com.lorvora.selfcare.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare.R;

public class MainHelpActivity extends Activity implements Animation.AnimationListener{
	
	/**
	 * Package-private fields, so classes in this package can reach these views and this state once
	 * onCreate assigns them.
	 */
	WebView webView;
	String platform;
	String assetFolder;
	
	ImageView profileIcon,rechargeIcon,mainIcon,packsIcon,rateUsIcon,eServiceIcon,customerCareIcon,vasIcon,infoIcon,myActivityIcon,iddPlansIcon;
	TextView featureLabel, stepsText, subFeatureLabel;
	LinearLayout mainMenuLayout,myProfileMenu,myActivityMenu,vasMenu,infoMenu,customerCareMenu;
	static int instanceCount=0;
	/**
	 * stepsResId and titleResId hold string resource ids that showReadMoreDialog reads; onCreate
	 * seeds them with the My Profile confirm texts.
	 */
	int stepsResId, helpIndex,titleResId;
	Animation zoomInAnimation,zoomOutAnimation;
	Button subTaskButton;
	/**
	 * The field initialiser captures the activity itself, which serves as the Context for
	 * inflating and building the Read More dialog.
	 */
	Context context=this;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires; here the returned flag is not
		// checked and no title layout is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_help);
	
		SharedPreferences session = this.getSharedPreferences("user_session_data", MODE_PRIVATE);
		// "1" selects the prepaid asset folder and "2" the postpaid one; a session without a
		// platform reads as prepaid, as the balance screen does.
		platform = session.getString("platform", "1");
		// Any platform value other than "1" or "2" leaves assetFolder unassigned.
		if (platform.equals("1")) {
			assetFolder = "prepaid_gif";
		} else if (platform.equals("2")) {
			assetFolder = "postpaid_gif";
		}
		
		webView = (WebView) findViewById(R.id.webView1);
		// For example, platform "1" loads the asset prepaid_gif/confirm.html, the page that
		// matches the initial My Profile confirm step.
		webView.loadUrl("file:///android_asset/"+ assetFolder +"/confirm.html");
		
		profileIcon = (ImageView) findViewById(R.id.icon1profile);
		rechargeIcon = (ImageView) findViewById(R.id.icon5recharge);
		mainIcon = (ImageView) findViewById(R.id.imageView1);
		featureLabel = (TextView) findViewById(R.id.lblSelFeature);
		stepsText = (TextView) findViewById(R.id.steps);
		packsIcon = (ImageView) findViewById(R.id.icon3packs);
		rateUsIcon = (ImageView) findViewById(R.id.icon5rateus);
		eServiceIcon = (ImageView) findViewById(R.id.icon2eservice);
		customerCareIcon = (ImageView) findViewById(R.id.icon2customerSer);
		vasIcon = (ImageView) findViewById(R.id.icon4Vas);
		infoIcon = (ImageView) findViewById(R.id.icon7Info);
		myActivityIcon = (ImageView) findViewById(R.id.icon8myActivity);
		iddPlansIcon = (ImageView) findViewById(R.id.icon_iddplans);
		TextView balanceCheck = (TextView) findViewById(R.id.balance_check);
		TextView recharge = (TextView) findViewById(R.id.recharge);
		subFeatureLabel = (TextView) findViewById(R.id.lblsubFeature);
		
		mainMenuLayout = (LinearLayout) findViewById(R.id.linearLayout2);
		myProfileMenu = (LinearLayout) findViewById(R.id.myprofile_Menu_list); 
		myActivityMenu = (LinearLayout) findViewById(R.id.myactivity_menu_list); 
		vasMenu = (LinearLayout) findViewById(R.id.vas_Menu_list); 
		customerCareMenu = (LinearLayout) findViewById(R.id.custermer_care_list); 
		subTaskButton = (Button) findViewById(R.id.btnSubTask);
		infoMenu = (LinearLayout) findViewById(R.id.info_list);
		
		subTaskButton.setOnClickListener(new SubTaskClickListener(this));
		
		// Both animations report to this activity, whose callbacks are empty, so the animations
		// only play visually.
		zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
		zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
		zoomInAnimation.setAnimationListener(this);
		zoomOutAnimation.setAnimationListener(this);
		
		// Sets the initial selection: the profile icon zooms in, and the labels and step ids are
		// set to the confirm step, matching the page loaded above.
		profileIcon.startAnimation(zoomInAnimation);
		featureLabel.setText(R.string.activity_myprofile_heading);
		stepsResId=R.string.help_myprofile_confirm;
		titleResId=R.string.help_myprofile_btnconfirm;
		subFeatureLabel.setText(R.string.help_myprofile_btnconfirm);
		
		// Submenu listeners receive their sibling TextViews. In the VAS and profile groups the
		// view being wired is passed first. The customer care group always passes its views in the
		// same order.
		myActivityIcon.setOnClickListener(new MyActivityClickListener(this, balanceCheck, recharge));
		
		balanceCheck.setOnClickListener(new BalanceCheckClickListener(this, balanceCheck, recharge));
		
		recharge.setOnClickListener(new RechargeClickListener(this, balanceCheck, recharge));
		
		rechargeIcon.setOnClickListener(new RechargeIconClickListener(this));
		
		// Postpaid hides the packs and IDD plans icons; their listeners are still set, but a GONE
		// view receives no touches.
		if(platform.equalsIgnoreCase("2")){
			packsIcon.setVisibility(ImageView.GONE);
		}
		packsIcon.setOnClickListener(new PacksClickListener(this));
		
		if(platform.equalsIgnoreCase("2")){
			iddPlansIcon.setVisibility(ImageView.GONE);
		}
		iddPlansIcon.setOnClickListener(new IddPlansClickListener(this));
		
		TextView storeLocations = (TextView) findViewById(R.id.airtel_locations);
		TextView nearestLocation = (TextView) findViewById(R.id.nearest_locaton);
		infoIcon.setOnClickListener(new InfoClickListener(this, nearestLocation));
		
		TextView vasActivate = (TextView) findViewById(R.id.vas_activate);
		TextView vasRingtone = (TextView) findViewById(R.id.vas_ringtone);
		TextView vasMySubs = (TextView) findViewById(R.id.vas_mysubs);
		vasIcon.setOnClickListener(new VasClickListener(this, vasActivate, vasRingtone, vasMySubs));
			
		vasActivate.setOnClickListener(new VasActivateClickListener(this, vasActivate, vasRingtone, vasMySubs));
		
		vasRingtone.setOnClickListener(new VasRingtoneClickListener(this, vasRingtone, vasActivate, vasMySubs));
		
		vasMySubs.setOnClickListener(new VasSubscriptionsClickListener(this, vasMySubs, vasRingtone, vasActivate));
		
		rateUsIcon.setOnClickListener(new RateUsClickListener(this));
		
		eServiceIcon.setOnClickListener(new EServiceClickListener(this));
		
		TextView email = (TextView) findViewById(R.id.email);
		TextView storeLocator = (TextView) findViewById(R.id.store_locator);
		TextView nearestOutlet = (TextView) findViewById(R.id.nearest_airtel);
		TextView avaliableFacilities = (TextView) findViewById(R.id.available_facilities);
		customerCareIcon.setOnClickListener(new CustomerCareClickListener(this, email, storeLocator, nearestOutlet, avaliableFacilities));
		email.setOnClickListener(new EmailClickListener(this, email, storeLocator, nearestOutlet, avaliableFacilities));
		storeLocator.setOnClickListener(new StoreLocatorClickListener(this, email, storeLocator, nearestOutlet, avaliableFacilities));
		nearestOutlet.setOnClickListener(new NearestOutletClickListener(this, email, storeLocator, nearestOutlet, avaliableFacilities));
		avaliableFacilities.setOnClickListener(new AvailableFacilitiesClickListener(this, email, storeLocator, nearestOutlet, avaliableFacilities));
		
		Button btnMore = (Button)findViewById(R.id.btnmore);
		btnMore.setOnClickListener(new ReadMoreClickListener(this));
		
		TextView myProfConfirm = (TextView) findViewById(R.id.myprof_confirm);
		TextView myProfSwitch = (TextView) findViewById(R.id.myprof_switch);
		TextView myProfAddnew = (TextView) findViewById(R.id.myprof_addnew);
		profileIcon.setOnClickListener(new MyProfileClickListener(this, myProfConfirm, myProfSwitch, myProfAddnew));
		
		myProfConfirm.setOnClickListener(new ProfileConfirmClickListener(this, myProfConfirm, myProfSwitch, myProfAddnew));
		
		myProfAddnew.setOnClickListener(new ProfileAddNewClickListener(this, myProfAddnew, myProfConfirm, myProfSwitch));
		
		myProfSwitch.setOnClickListener(new ProfileSwitchClickListener(this, myProfSwitch, myProfAddnew, myProfConfirm));
	}
	
	// Puts the large background behind the selected icon and shows the heading of the chosen feature
	final void highlightIcon(ImageView icon, ImageView otherIcon, TextView label, int feature) {
		icon.setBackgroundResource(R.drawable.icon_back_large);
		// Features 1 to 4 give the My Profile, recharge, data pack and rate-us headings, so 3
		// shows the data pack heading. Any other value still sets the large background but leaves
		// the label text as it was.
		if (feature == 1) {
			label.setText(R.string.activity_myprofile_heading);
		} else if (feature == 2) {
			label.setText(R.string.help_recharge_lbl);
		} else if (feature == 3) {
			label.setText(R.string.activity_data_pack_heading);
		} else if (feature == 4) {
			label.setText(R.string.activity_rateus_heading);
		}
	}
	
	final void showReadMoreDialog() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflated with no parent; the dialog's setView supplies the container.
		View promptView = layoutInflater.inflate(R.layout.prompt_read_more, null);
		TextView txtSteps = (TextView)promptView.findViewById(R.id.steps);
		TextView txtTitle = (TextView)promptView.findViewById(R.id.Title);
		
		// Reads the ids current at call time, so the dialog shows whichever step was last stored.
		txtSteps.setText(stepsResId);
		txtTitle.setText(titleResId);
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptView);

		// Not cancelable, so only OK closes it; the empty handler relies on the dialog dismissing
		// itself after a button press.
		alertDialogBuilder.setCancelable(false)
			.setPositiveButton(R.string.activity_common_okbtn,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
						}
					});
			AlertDialog alertD = alertDialogBuilder.create();
			alertD.show();
		}
	
	/**
	 * Empty AnimationListener callbacks; nothing runs when a zoom starts, ends or repeats.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
