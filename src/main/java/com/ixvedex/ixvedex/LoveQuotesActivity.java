/*
 * Shows one category of quotes, or the saved favorites, as swipeable pages and lets the user copy,
 * share, favorite or step through the current quote. onCreate reads the "smstype" and "smsname"
 * extras. When the type is "favorite" it loads quotes from DbHandler; otherwise it loads the
 * string-array resource with that name and shuffles it. The same messages array feeds both the
 * ViewPagerAdapter and al_lovequotes, so every action can read the quote at the pager's current
 * index. All buttons share one onClick, which picks its branch by comparing the clicked view with
 * the button fields.
 */
package com.ixvedex.ixvedex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvedex.util.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class LoveQuotesActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	static int FAVORITE_MSG_ID = 0;
	ViewPager mViewPager;
	RelativeLayout rl_main;
	ViewPagerAdapter adapter;
	Button btn_copy, btn_whatsapp, btn_star, btn_facebook, btn_right, btn_left;
	ImageButton btn_send_sms, btn_twitter, btn_send_mail, btn_favorites, btn_help;
	String arr_quotes[];
	SharedPreferences shPreferences;
	String TAG;
	/**
	 * Starts empty and is replaced in onCreate by the favorites or by a shuffled resource array.
	 * Its length sets the number of pages.
	 */
	String messages[] = new String[]{};
	String SEPARATOR = "#####";
	DbHandler handler;
	/**
	 * Replaced in onCreate by a copy of messages, so its order always matches the pages the adapter
	 * shows.
	 */
	ArrayList<String> al_lovequotes = new ArrayList();

	ArrayList<String> al_favorite_sms = new ArrayList<String>();

	/**
	 * Number of pages handed to the adapter. It is set to messages.length in onCreate and must
	 * match the array the adapter indexes.
	 */
	int count = 0;
	int CURRENT_SCREEN = 0;
	int sms_type_index = 0;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detail_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// share the current quote
		if (id == R.id.action_share) {
			// The pager index is used directly as the list index; this holds because the adapter
			// and al_lovequotes are both built from the same messages array.
			String str = al_lovequotes.get(mViewPager.getCurrentItem());
			// The footer comes after a blank-line gap. The clipboard and the chooser receive this
			// same combined text.
			String msg = str
					+ " \n \n "
					+ getResources().getString(R.string.share_via);
			copyToClipBoard(msg);

			Intent share_intent = new Intent(android.content.Intent.ACTION_SEND);
			share_intent.setType("text/plain");
			share_intent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
			// createChooser shows the system picker on each share instead of reusing a remembered
			// default target.
			startActivity(Intent.createChooser(share_intent,
					"Share with friends..."));

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_activity);

		// Declared final because the anonymous AdListener below refers to it.
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		// Visibility follows the ad result: the view is shown once an ad loads and set to GONE on
		// failure, so it then takes no layout space.
		mAdView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(int error) {
				mAdView.setVisibility(View.GONE);
			}
		});

		// init buttons
		btn_copy = (Button) findViewById(R.id.copy);
		btn_whatsapp = (Button) findViewById(R.id.whatsapp);
		btn_star = (Button) findViewById(R.id.star);
		btn_facebook = (Button) findViewById(R.id.facebook);
		btn_left = (Button) findViewById(R.id.left);
		btn_right = (Button) findViewById(R.id.right);

		// init buttons listeners
		btn_copy.setOnClickListener(this);
		btn_whatsapp.setOnClickListener(this);
		btn_facebook.setOnClickListener(this);
		btn_star.setOnClickListener(this);
		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		

		// Get the message from the intent
		Intent intent = getIntent();
		// Either "favorite" or the name of a string-array resource, such as
		// "love_sms_hinglish_array" as sent by MainActivity. Every start shown in MainActivity
		// sets this extra.
		String strType = intent.getStringExtra("smstype");
		String smsname = intent
				.getStringExtra("smsname");
		setTitle(smsname);

		

		if (strType.equals("favorite")) {
			handler = new DbHandler(getApplicationContext());
			messages = handler.getSavedFavorite();
		} else {
			// getIdentifier resolves the array by name at runtime. A name with no matching array
			// yields 0, and getStringArray then throws Resources.NotFoundException.
			messages = getResources()
					.getStringArray(getResources().getIdentifier(strType, "array", getPackageName()));
			// Shuffled in place, so each visit shows a new order. Favorites keep the order
			// DbHandler returns.
			Utility.shuffleArray(messages);
		}

		// An empty array mainly comes from having no saved favorites. finish() only schedules the
		// close, so the rest of onCreate still runs and builds a pager with zero pages.
		if (messages.length <= 0) {
			Toast.makeText(this, "No favorities found !", Toast.LENGTH_SHORT)
					.show();
			finish();
		}

		// copy the quotes into a list
		al_lovequotes = new ArrayList<String>(Arrays.asList(messages));

		// for viewpager
		count = messages.length;
		// The adapter takes count and the array separately. It uses count both for getCount and
		// for the "n/count" labels.
		adapter = new ViewPagerAdapter(this, count, messages);
		mViewPager = (ViewPager) findViewById(R.id.reviewpager);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(0);

	}

	@Override
	public void onClick(View v) {
		// Copy Text Button
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		if (v == btn_copy) {
			// A 200 ms pulse confirms the copy. Vibrating requires the VIBRATE permission.
			vibrator.vibrate(200);
			String str = al_lovequotes.get(mViewPager.getCurrentItem());

			copyToClipBoard(str);
			Toast.makeText(LoveQuotesActivity.this, "Text Copied to Clipboard",
					Toast.LENGTH_SHORT).show();
			// Whatsapp Button
		} else if (v == btn_whatsapp) {
			String str = al_lovequotes.get(mViewPager.getCurrentItem());
			Utility.removeSpecialCharacters(str);
			String s = str
					+ " \n \n "
					+ getResources()
							.getString(R.string.share_via);

			// setPackage limits the send to one app. If that package is absent, startActivity
			// throws ActivityNotFoundException, and the catch below shows a toast instead.
			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			whatsappIntent.setType("text/plain");
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, s);
			try {
				startActivity(whatsappIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(LoveQuotesActivity.this,
						"Whatsapp is not installed on your device.",
						Toast.LENGTH_SHORT).show();
			}

			// Save Favorite
		} else if (v == btn_star) {

			
			String str = al_lovequotes.get(mViewPager.getCurrentItem());
			Utility.removeSpecialCharacters(str);
			// The stored type comes from the launching intent. Inside the favorites view it is
			// "favorite".
			String type = getIntent().getStringExtra("smstype");
			Favorite favorite = new Favorite();
			favorite.setMessageText(str);
			favorite.setMessageType(type);
			handler = new DbHandler(getApplicationContext());
			
			// The star acts as a toggle: a stored match is removed, otherwise the quote is saved.
			// The boolean from saveFavoriteMessage picks the success or error toast.
			if(handler.isFavoriteMessage(favorite)){
				handler.removeFavoriteMessage(favorite);
				Toast.makeText(LoveQuotesActivity.this, "Removed from favorities",
						Toast.LENGTH_SHORT).show();
			}else{
				if(handler.saveFavoriteMessage(favorite)){
					Toast.makeText(LoveQuotesActivity.this, "Saved to favorities",
							Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(LoveQuotesActivity.this, "Error Message ",
							Toast.LENGTH_SHORT).show();
					
				}
			}
			

			// Facebook button
		} else if (v == btn_facebook) {
			
			String str = al_lovequotes.get(mViewPager.getCurrentItem());
			String msg = str +  " \n \n " + getResources().getString(R.string.share_via);
			// The clipboard receives the quote with the footer, while the intent below carries
			// only the bare quote.
			copyToClipBoard(msg);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, str);
			sharingIntent.setPackage("com.facebook.katana");
			try {
				startActivity(sharingIntent);
				// Shown only when startActivity returned without throwing.
				Toast.makeText(LoveQuotesActivity.this,"Opening facebook... Please Wait... ",Toast.LENGTH_LONG).show();

			} catch (ActivityNotFoundException ex) {
				Toast.makeText(LoveQuotesActivity.this,
						"Facebook is not installed on your device.",
						Toast.LENGTH_SHORT).show();
			}
			// Left
		} else if (v == btn_left) {
			// ViewPager clamps the index to the range 0 to count-1. Pressing left on the first
			// page, or right on the last, therefore leaves the page unchanged.
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
			// Right
		} else if (v == btn_right) {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning false leaves the touch event unconsumed, so normal handling continues.
		return false;
	}

	// copy text to clipboard
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void copyToClipBoard(CharSequence str) {
		// Below API 11 this uses the older android.text.ClipboardManager.setText. From API 11 on
		// it stores a plain-text ClipData labelled "clipboard". The annotations silence lint for
		// both paths.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(str);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("clipboard",str);
			clipboard.setPrimaryClip(clip);
		}
	}

}
