/*
 * Shows an about screen whose buttons all share one click handler, the activity itself. onCreate
 * inflates the layout, looks up each button and registers the activity as its listener. onClick
 * then compares the clicked view by reference against the stored fields and starts one outgoing
 * intent: an in-app web view, a browser link, a store page or an email chooser.
 */
package com.ixvedex.ixvedex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ixvedex.util.Utility;

public class AboutUsActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * Assigned in onCreate and compared by reference in onClick, so each must hold the same view
     * instance that received the listener.
     */
    Button btn_facebook, btn_twitter, btn_gplus, btn_rate, btn_email, btn_website;
    ImageButton rateThisApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_us);
        btn_facebook = (Button) findViewById(R.id.facebook);
        btn_twitter = (Button) findViewById(R.id.twitter);
        btn_gplus = (Button) findViewById(R.id.gplus);
        btn_rate = (Button) findViewById(R.id.rate);
        // An image button that opens the same store page as btn_rate, giving two entry points to
        // one action.
        rateThisApp = (ImageButton) findViewById(R.id.rateThisApp);
        btn_website = (Button) findViewById(R.id.website);
        btn_email = (Button) findViewById(R.id.email);

        btn_facebook.setOnClickListener(this);
        btn_twitter.setOnClickListener(this);
        btn_gplus.setOnClickListener(this);
        btn_rate.setOnClickListener(this);
        rateThisApp.setOnClickListener(this);
        btn_website.setOnClickListener(this);
        btn_email.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so normal click handling still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tested in its own if, outside the else-if chain below, but a website click matches none
        // of the later views, so only one intent starts per click.
        if (v == btn_website){
            Intent webActivity = new Intent(getApplicationContext(),ShowWebView.class);
            startActivity(webActivity);
        }
        
        if (v == btn_facebook) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://facebook.com/example.author"));
            startActivity(facebookIntent);
        }

        else if (v == btn_twitter) {
            Intent twitterIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://twitter.com/ExampleAuthor"));
            startActivity(twitterIntent);
        }

        else if (v == btn_gplus) {
            Intent gplusIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://plus.google.com/+ExampleAuthor"));
            startActivity(gplusIntent);
        }

        else if (v == btn_rate) {
            Intent rateThisAppIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app"));
            Utility.startStore(AboutUsActivity.this, rateThisAppIntent);
        }
        
        else if (v == rateThisApp) {
            Intent rateThisAppIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app"));
            Utility.startStore(AboutUsActivity.this, rateThisAppIntent);
        }
        else if (v == btn_email){
            // ACTION_SEND through a chooser lets the user pick any app that accepts the type set
            // below; EXTRA_EMAIL takes a String array, hence the one-element array.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/message");
            i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"author@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Users Feedback");
            startActivity(Intent.createChooser(i, "Send email..."));
        }
    }
}
