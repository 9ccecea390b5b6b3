/*
 * Home screen that lists quote categories as buttons. Most buttons start LoveQuotesActivity with
 * "smstype", the name of a string-array resource to load, and "smsname", the screen title. The
 * ghazals, greetings and quotes buttons instead check whether a separate package is installed.
 * They offer either to install it through a market URI or to open it through its launch intent.
 * The options menu opens LoveQuotesActivity in favorites mode by sending the type "favorite".
 */
package com.ixvedex.ixvedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvedex.util.Utility;

public class MainActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Each button is bound in onCreate and matched by identity in onClick. Note that btn_quotes is
	 * bound to the view id btn_quote.
	 */
	Button btn_sharabi, btn_ghazals, btn_friendship, btn_greetings,
			btn_motivational, btn_2line, btn_sad, btn_love, btn_quotes,
			btn_bewafa, btn_funny, btn_patriotic, btn_urdu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Same ad handling as the quote screen: the banner is shown when an ad loads and removed
		// from the layout when loading fails.
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(int error) {
				mAdView.setVisibility(View.GONE);
			}
		});

		// findViewById returns null for an id missing from activity_main, and the
		// setOnClickListener calls below would then throw NullPointerException.
		btn_2line = (Button) findViewById(R.id.btn_2line);
		btn_sad = (Button) findViewById(R.id.btn_sad);
		btn_love = (Button) findViewById(R.id.btn_love);
		btn_motivational = (Button) findViewById(R.id.btn_motivational);
		btn_sad = (Button) findViewById(R.id.btn_sad);
		btn_ghazals = (Button) findViewById(R.id.btn_ghazals);
		btn_bewafa = (Button) findViewById(R.id.btn_bewafa);
		btn_funny = (Button) findViewById(R.id.btn_funny);
		btn_friendship = (Button) findViewById(R.id.btn_friendship);
		btn_greetings = (Button) findViewById(R.id.btn_greetings);
		btn_urdu = (Button) findViewById(R.id.btn_urdu);
		btn_patriotic = (Button) findViewById(R.id.btn_patriotic);
		btn_sharabi = (Button) findViewById(R.id.btn_sharabi);
		btn_quotes = (Button) findViewById(R.id.btn_quote);

		// Every button routes to this activity's onClick, which tells them apart by comparing view
		// references.
		btn_2line.setOnClickListener(this);
		btn_sad.setOnClickListener(this);
		btn_love.setOnClickListener(this);
		btn_motivational.setOnClickListener(this);
		btn_sad.setOnClickListener(this);
		btn_ghazals.setOnClickListener(this);
		btn_bewafa.setOnClickListener(this);
		btn_funny.setOnClickListener(this);
		btn_friendship.setOnClickListener(this);
		btn_greetings.setOnClickListener(this);
		btn_urdu.setOnClickListener(this);
		btn_patriotic.setOnClickListener(this);
		btn_sharabi.setOnClickListener(this);
		btn_quotes.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The intent is built before branching. The branches that open separate packages never use
		// it.
		Intent intentObj = new Intent(MainActivity.this,
				LoveQuotesActivity.class);

		// The smstype value must exactly match a string-array resource name, because
		// LoveQuotesActivity resolves it with getIdentifier. Renaming an array means changing the
		// matching string here.
		if (v == btn_2line) {

			intentObj.putExtra("smstype",
					"two_lines_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_2line));

			startActivity(intentObj);
		}

		else if (v == btn_friendship) {
			intentObj.putExtra("smstype",
					"friendship_sms_hinglish1_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_friendship));
			startActivity(intentObj);

		} else if (v == btn_sad) {
			intentObj.putExtra("smstype",
					"sad_shayari_hinglish1_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_sad));
			startActivity(intentObj);

		} else if (v == btn_love) {
			intentObj.putExtra("smstype",
					"love_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_love));
			startActivity(intentObj);

		} else if (v == btn_motivational) {
			intentObj.putExtra("smstype",
					"motivational_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_motivational));
			startActivity(intentObj);

		} else if (v == btn_ghazals) {

			// The install check decides which dialog appears: "Install ?" when the package is
			// absent, "Open ?" when it is present.
			if (!appInstalledOrNot("com.example.ghazalbook")) {
				// create a dialog to install the ghazals
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.ghazal_book);
				alertDialog.setTitle("Install ?");
				alertDialog
						.setMessage("Ghazal Book has been separated into a new app. Please Install it.");
				alertDialog.setPositiveButton("Install",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri
										.parse("market://details?id=com.example.ghazalbook"));
								// A market: URI needs an app that can handle it; without one,
								// startActivity throws ActivityNotFoundException, which
								// Utility.startStore turns into a toast.
								Utility.startStore(MainActivity.this, intent);

							}
						});
				// A null listener means "Not Now" only dismisses the dialog.
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

			else {
				// ask to open the installed ghazal app
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.ghazal_book);
				alertDialog.setTitle("Open ?");
				alertDialog.setMessage("Do you want to Open Ghazal Book ?");
				alertDialog.setPositiveButton("Open",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// This runs only after appInstalledOrNot found the package.
								// getLaunchIntentForPackage can still return null when that
								// package has no launcher activity.
								Intent launchIntent = getPackageManager()
										.getLaunchIntentForPackage(
												"com.example.ghazalbook");
								startActivity(launchIntent);

							}
						});
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

		} else if (v == btn_bewafa) {
			// Same pattern as the other list categories: the array name goes in smstype and a
			// string resource supplies the title.
			intentObj.putExtra("smstype",
					"bewafa_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_bewafa));
			startActivity(intentObj);

		} else if (v == btn_funny) {
			intentObj.putExtra("smstype",
					"fun_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_funny));
			startActivity(intentObj);
		} else if (v == btn_greetings) {
			// for opening smsbook in appstore

			if (!appInstalledOrNot("com.example.smsbook")) {
				// create a dialog to install the smsbook
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.sms_book);
				alertDialog.setTitle("Install ?");
				alertDialog
						.setMessage("SMS Book has been separated into a new app. Please Install it.");
				alertDialog.setPositiveButton("Install",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri
										.parse("market://details?id=com.example.smsbook"));
								// Store launches go through Utility.startStore, as in the ghazals
								// branch.
								Utility.startStore(MainActivity.this, intent);

							}
						});
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

			else {
				// ask to open the installed smsbook
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.sms_book);
				alertDialog.setTitle("Open ?");
				alertDialog.setMessage("Do you want to open SMS Book ?");
				alertDialog.setPositiveButton("Open",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								Intent launchIntent = getPackageManager()
										.getLaunchIntentForPackage(
												"com.example.smsbook");
								// This launch is not wrapped in a try block, unlike the store
								// launch.
								startActivity(launchIntent);

							}
						});
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

		} else if (v == btn_quotes) {
			// for opening quotebook in appstore

			if (!appInstalledOrNot("com.example.quotebook")) {
				// create a dialog to install the quotebook
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.quote_book);
				alertDialog.setTitle("Install ?");
				alertDialog
						.setMessage("Quote Book has been separated into a new app. Please Install it.");
				alertDialog.setPositiveButton("Install",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri
										.parse("market://details?id=com.example.quotebook"));
								Utility.startStore(MainActivity.this, intent);

							}
						});
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

			else {
				// ask to open the installed quotebook
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity.this);

				alertDialog.setIcon(R.drawable.quote_book);
				alertDialog.setTitle("Open ?");
				alertDialog.setMessage("Do you want to open Quote Book ?");
				alertDialog.setPositiveButton("Open",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								Intent launchIntent = getPackageManager()
										.getLaunchIntentForPackage(
												"com.example.quotebook");
								startActivity(launchIntent);

							}
						});
				alertDialog.setNegativeButton("Not Now", null);
				alertDialog.show();
			}

		} else if (v == btn_urdu) {
			// Like the other list categories, this resource name must exist as a string-array, or
			// LoveQuotesActivity cannot load it.
			intentObj.putExtra("smstype",
					"urdu_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_urdu));
			startActivity(intentObj);

		} else if (v == btn_patriotic) {
			intentObj.putExtra("smstype",
					"patriotic_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_patriotic));
			startActivity(intentObj);

		} else if (v == btn_sharabi) {
			intentObj.putExtra("smstype",
					"sharabi_sms_hinglish_array");
			intentObj.putExtra("smsname",
					getString(R.string.title_sharabi));
			startActivity(intentObj);
		}
	}

	/**
	 * Reports whether packageName is installed. getPackageInfo throws NameNotFoundException for an
	 * absent package, and that exception is the only way false is returned. For example, with
	 * "com.example.smsbook" absent it returns false. GET_ACTIVITIES asks for the activity list,
	 * but only the success of the call is used.
	 */
	private boolean appInstalledOrNot(String packageName) {
		PackageManager pm = getPackageManager();
		// Both paths below overwrite this starting value.
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hindi_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// show saved favorites
		if (id == R.id.action_favorites) {
			Intent intentObj = new Intent(MainActivity.this,
					LoveQuotesActivity.class);
			// "favorite" is the value LoveQuotesActivity checks to read DbHandler instead of a
			// resource array. A string-array with that exact name could not be opened from here.
			intentObj.putExtra("smstype", "favorite");
			intentObj.putExtra("smsname",
					"Your Favorites");
			startActivity(intentObj);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The touch event is left unconsumed, so the view's default handling runs.
		return false;
	}

}
