/*
 * Presents a menu of Hindi message categories and routes each choice. Most buttons start
 * LoveQuotesActivity with two extras: smstype, the name of the string array to show, and smsname,
 * the screen title. Three categories instead use appInstalledOrNot to check for a separate app,
 * then show a dialog that either opens its store listing or launches it. A banner ad is requested
 * on create and hidden if loading fails. The options menu opens the same list activity in favorite
 * mode.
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

public class HindiActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Each field is assigned in onCreate and matched by reference in onClick; btn_quotes_hindi
     * comes from the id btn_quote_hindi.
     */
    Button btn_2line_hindi,btn_love_hindi,btn_sad_hindi,btn_motivational_hindi,btn_ghazals_hindi,btn_funny_hindi,btn_bewafa_hindi,btn_friendship_hindi,btn_greetings_hindi,btn_urdu_hindi,btn_sharabi_hindi,btn_patriotic_hindi,btn_quotes_hindi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.hindi);
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build(); 
        mAdView.loadAd(adRequest);
        // The listener toggles visibility, so a failed request frees the banner's space instead of
        // leaving an empty slot.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE removes the view from layout, so the content around
                // it reflows.
                mAdView.setVisibility(View.GONE);
            }
        });
        
        // Every id looked up here must exist in the hindi layout, or the listener calls below fail
        // on a null view.
        btn_2line_hindi = (Button)findViewById(R.id.btn_2line_hindi);
        btn_sad_hindi = (Button)findViewById(R.id.btn_sad_hindi);
        btn_love_hindi = (Button)findViewById(R.id.btn_love_hindi);
        btn_motivational_hindi = (Button)findViewById(R.id.btn_motivational_hindi);
        btn_sad_hindi = (Button)findViewById(R.id.btn_sad_hindi);
        btn_ghazals_hindi = (Button)findViewById(R.id.btn_ghazals_hindi);
        btn_bewafa_hindi = (Button)findViewById(R.id.btn_bewafa_hindi);
        btn_funny_hindi = (Button)findViewById(R.id.btn_funny_hindi);
        btn_friendship_hindi = (Button)findViewById(R.id.btn_friendship_hindi);
        btn_greetings_hindi = (Button)findViewById(R.id.btn_greetings_hindi);
        btn_urdu_hindi = (Button)findViewById(R.id.btn_urdu_hindi);
        btn_patriotic_hindi = (Button)findViewById(R.id.btn_patriotic_hindi);
        btn_sharabi_hindi = (Button)findViewById(R.id.btn_sharabi_hindi);
        btn_quotes_hindi = (Button) findViewById(R.id.btn_quote_hindi);
        
        // Every button routes to this activity's onClick; no touch listener is registered here.
        btn_2line_hindi.setOnClickListener(this);
        btn_sad_hindi.setOnClickListener(this);
        btn_love_hindi.setOnClickListener(this);
        btn_motivational_hindi.setOnClickListener(this);
        btn_sad_hindi.setOnClickListener(this);
        btn_ghazals_hindi.setOnClickListener(this);
        btn_bewafa_hindi.setOnClickListener(this);
        btn_funny_hindi.setOnClickListener(this);
        btn_friendship_hindi.setOnClickListener(this);
        btn_greetings_hindi.setOnClickListener(this);
        btn_urdu_hindi.setOnClickListener(this);
        btn_patriotic_hindi.setOnClickListener(this);
        btn_sharabi_hindi.setOnClickListener(this);
        btn_quotes_hindi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        
        // One intent is built up front and filled by whichever branch matches; the dialog branches
        // leave it unused. Example: a tap on the sad button adds smstype sad_hindi_array and the
        // title_sad_hindi string, then starts the list screen.
        Intent intentObj = new Intent(this, LoveQuotesActivity.class);
        // Stands apart from the else-if chain that begins at the friendship test, but a two-line
        // click matches none of the later views, so only one activity starts.
        if(v==btn_2line_hindi){
            // smstype carries the array name as a plain string, and smsname carries the title
            // resolved from resources.
            intentObj.putExtra("smstype","twolines_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_2line_hindi));
            startActivity(intentObj);
        }
        if(v==btn_friendship_hindi){
            intentObj.putExtra("smstype","friendship_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_friendship_hindi));
            startActivity(intentObj);
        }

        else if(v==btn_sad_hindi){
            intentObj.putExtra("smstype","sad_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_sad_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_love_hindi){
            intentObj.putExtra("smstype","love_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_love_hindi));
            startActivity(intentObj);
        }

        else if(v == btn_motivational_hindi){
            intentObj.putExtra("smstype","motivational_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_motivational_hindi));
            startActivity(intentObj);
        }
        
        
        else if(v == btn_urdu_hindi){
            intentObj.putExtra("smstype","urdu_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_urdu_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_patriotic_hindi){
            intentObj.putExtra("smstype","patriotic_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_patriotic_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_sharabi_hindi){
            intentObj.putExtra("smstype","sharabi_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_sharabi_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_ghazals_hindi){
            // The ghazal category lives in a separate package, and which dialog appears depends on
            // whether that package is found on the device.
            if(!appInstalledOrNot("com.example.ghazalbook")){
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.ghazal_book)
                .setTitle("Install ?")
                .setMessage("Ghazal Book has been separated into a new app. Please Install it.")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the package's store listing through the market scheme, which an
                        // installed store app handles.
                        Intent installIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.ghazalbook"));
                        Utility.startStore(HindiActivity.this, installIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }else{
                // Installed case: the user confirms before leaving for the other app, and Not Now,
                // with a null listener, only dismisses the dialog.
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.ghazal_book)
                .setTitle("Open ?")
                .setMessage("Do you want to open Ghazal Book ?")
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The package manager supplies the launcher intent of the other package,
                        // which is then started.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.ghazalbook");
                        startActivity(launchIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }
        }
        else if(v == btn_bewafa_hindi){
            intentObj.putExtra("smstype","bewafa_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_bewafa_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_funny_hindi){
            // The array name passed is fun_hindi_array, although the button and title use funny.
            intentObj.putExtra("smstype","fun_hindi_array");
            intentObj.putExtra("smsname",getString(R.string.title_funny_hindi));
            startActivity(intentObj);
        }
        else if(v == btn_greetings_hindi){
            // Same install-or-open flow as the ghazal branch, for the SMS book package.
            if(!appInstalledOrNot("com.example.smsbook")){
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.sms_book)
                .setTitle("Install ?")
                .setMessage("SMS Book has been separated into a new app. Please Install it.")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent installIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.smsbook"));
                        Utility.startStore(HindiActivity.this, installIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }else{
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.sms_book)
                .setTitle("Open ?")
                .setMessage("Do you want to open SMS Book ?")
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.smsbook");
                        startActivity(launchIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }
        }
        else if(v == btn_quotes_hindi){
            // Same flow again for the quote book package; the three branches differ only in
            // package name, icon and text.
            if(!appInstalledOrNot("com.example.quotebook")){
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.quote_book)
                .setTitle("Install ?")
                .setMessage("Quote Book has been separated into a new app. Please Install it.")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent installIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.quotebook"));
                        Utility.startStore(HindiActivity.this, installIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }else{
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.quote_book)
                .setTitle("Open ?")
                .setMessage("Do you want to open Quote Book ?")
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.quotebook");
                        startActivity(launchIntent);
                    } 
                })
                .setNegativeButton("Not Now", null)
                .show();
            }
        }
    }
    
    /**
     * Reports whether a package with the given name is installed. getPackageInfo throws
     * NameNotFoundException when it is not, so the exception path yields false.
     */
    private boolean appInstalledOrNot(String packageName){
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try{
            // GET_ACTIVITIES also requests activity details, but only whether the call throws is
            // used.
            packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch(PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates hindi_menu; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.hindi_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Favorites open the same list activity with smstype favorite and a fixed title instead of
        // a string resource; any other item goes to the default handling.
        if (item.getItemId()==R.id.action_favorites) {
            Intent intentObj = new Intent(this, LoveQuotesActivity.class);
            intentObj.putExtra("smstype","favorite");
            intentObj.putExtra("smsname","Your Favorites");
            startActivity(intentObj);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed, so clicks are still delivered.
        return false;
    }
}
