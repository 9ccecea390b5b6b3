/*
 * Clicks each button of the about screen and checks the single intent it starts: its target class
 * or action and its data. The website test also starts ShowWebView with that intent and reads back
 * the URL its WebView loaded.
 */
package com.ixvedex.ixvedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    private AboutUsActivity about;

    @Before
    public void openAbout() {
        // setup() takes the activity through create, start and resume, so its views exist, and a
        // new activity per test starts with an empty queue of started intents.
        about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    /** Clicks the view and returns the one intent that the click starts. */
    private Intent click(int id) {
        about.findViewById(id).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        // getNextStartedActivity takes intents off a queue, so a null second read proves the click
        // started exactly one.
        assertNull(shadowOf(about).getNextStartedActivity());
        return started;
    }

    @Test
    public void websiteOpensInAppWebView() {
        Intent started = click(R.id.website);
        assertEquals(ShowWebView.class.getName(), started.getComponent().getClassName());

        ShowWebView web = Robolectric.buildActivity(ShowWebView.class, started).setup().get();
        // ShowWebView passes its WebView to setContentView, which places it as the first child of
        // the content frame.
        ViewGroup content = web.findViewById(android.R.id.content);
        WebView view = (WebView) content.getChildAt(0);
        assertEquals("http://www.example.com/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void socialLinksOpenInBrowser() {
        // ids and urls are paired by index, so both arrays must keep the same order and length.
        int[] ids = {R.id.facebook, R.id.twitter, R.id.gplus};
        String[] urls = {"http://facebook.com/example.author", "http://twitter.com/ExampleAuthor",
                "http://plus.google.com/+ExampleAuthor"};
        for (int i = 0; i < ids.length; i++) {
            Intent started = click(ids[i]);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(urls[i], started.getDataString());
        }
    }

    @Test
    public void bothRateButtonsOpenStorePage() {
        // Both rate buttons must lead to the same store page.
        for (int id : new int[] {R.id.rate, R.id.rateThisApp}) {
            Intent started = click(id);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://details?id=com.example.app", started.getDataString());
        }
    }

    @Test
    public void emailOpensChooserForFeedback() {
        Intent chooser = click(R.id.email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the address and subject are
        // checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"author@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Users Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
