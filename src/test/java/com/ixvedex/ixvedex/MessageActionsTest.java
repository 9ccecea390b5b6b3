/*
 * Tests what the love message screen does with its first message: copying, sharing through the
 * menu, sending to two apps, starring, and listing favorites from both home screens. Each test
 * opens a new home screen and love screen through CategoriesTest.open. message holds the text at
 * index 0, the page the pager starts on.
 */
package com.ixvedex.ixvedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {
    private MainActivity home;
    private LoveQuotesActivity screen;
    private String message;

    @Before
    public void openLoveMessages() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = CategoriesTest.open(home, R.id.btn_love);
        message = screen.al_lovequotes.get(0);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which throws if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copyPutsMessageOnClipboard() {
        screen.findViewById(R.id.copy).performClick();

        assertEquals(message, clipboard());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        // The copy also vibrates for 200 milliseconds.
        assertEquals(200, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void shareMenuStartsChooserWithMessage() {
        // Shared text is the message, then space, newline, space, newline, space, then the
        // share_via string; the same text must also land on the clipboard.
        String text = message + " \n \n " + screen.getString(R.string.share_via);
        shadowOf(screen).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(text, clipboard());
    }

    @Test
    public void whatsAppAndFacebookBindTheirPackagesOrToastWhenAbsent() throws Exception {
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; the activity registered below for plain-text SEND makes its
        // package resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);

        screen.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // Only the start of the text is checked here, unlike the second button below, which must
        // send the message alone.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(message));

        screen.findViewById(R.id.facebook).performClick();
        // Nothing is registered for this package, so with checks on the start fails and a toast is
        // shown instead.
        assertEquals("Facebook is not installed on your device.", ShadowToast.getTextOfLatestToast());

        // With checks off the start succeeds, and the queued intent shows the package and text
        // that this button sends.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        screen.findViewById(R.id.facebook).performClick();
        sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(message, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starSavesThenRemovesTheMessage() {
        // A second handler on the same context reads back what the star button wrote.
        DbHandler db = new DbHandler(screen);
        screen.findViewById(R.id.star).performClick();
        assertEquals("Saved to favorities", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {message}, db.getSavedFavorite());

        // A second click on the same message removes it again.
        screen.findViewById(R.id.star).performClick();
        assertEquals("Removed from favorities", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getSavedFavorite().length);
    }

    /** Picks Favorites from the home screen's menu and starts what it asks for. */
    private static LoveQuotesActivity favorites(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_favorites);
        // The favorites screen is built from the intent that the menu click queued.
        return CategoriesTest.show(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void favoritesMenuOfBothHomesShowsSavedMessages() {
        // With nothing saved, the favorites screen shows a toast and finishes itself.
        LoveQuotesActivity empty = favorites(home);
        assertEquals("No favorities found !", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        screen.findViewById(R.id.star).performClick();
        // The menus of both home screens must list the one saved message under the same title.
        for (Activity from : new Activity[] {home, Robolectric.buildActivity(HindiActivity.class).setup().get()}) {
            LoveQuotesActivity list = favorites(from);
            assertEquals("Your Favorites", list.getTitle());
            assertEquals(1, list.adapter.getCount());
            assertEquals(message, list.al_lovequotes.get(0));
        }
    }
}
