/*
 * Checks the category buttons of both home screens, the message pager and the buttons for three
 * other apps. Every message screen is built from the intent a click queued, through open and show,
 * which MessageActionsTest reuses. Category tests compare the screen's adapter and list with the
 * string array named by the intent's smstype extra. The pager test reads the page-number views of
 * the current page, and the other-app tests turn a package from absent to installed and expect the
 * dialog to switch from installing to opening.
 */
package com.ixvedex.ixvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /** Clicks the button and starts the message screen that the click asked for. */
    static LoveQuotesActivity open(Activity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // A second queued intent would mean that one click started two screens.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(LoveQuotesActivity.class.getName(), started.getComponent().getClassName());
        return show(started);
    }

    /** Starts the message screen with the intent that a click asked for. */
    static LoveQuotesActivity show(Intent started) {
        LoveQuotesActivity screen = Robolectric.buildActivity(LoveQuotesActivity.class, started).setup().get();
        // Idling the main looper runs anything posted during setup, so it has run before callers
        // read the pager or adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Each category opens, under the button's title, all the messages of the array it names. */
    private static void checkCategories(Activity home, int... buttonIds) {
        for (int id : buttonIds) {
            LoveQuotesActivity screen = open(home, id);
            assertEquals(((Button) home.findViewById(id)).getText(), screen.getTitle());
            // smstype holds a string-array resource name, and getIdentifier turns that name into
            // the id of the array the screen should show; with no such array the id is 0 and
            // reading it throws.
            String type = screen.getIntent().getStringExtra("smstype");
            String[] messages = home.getResources().getStringArray(
                    home.getResources().getIdentifier(type, "array", home.getPackageName()));
            // Each category array is expected to hold three messages, the same count that the
            // pager test's 1/3 to 3/3 numbers assume.
            assertEquals(3, messages.length);
            assertEquals(messages.length, screen.adapter.getCount());
            // Sets ignore order, so the screen may show the messages in any order; together with
            // the count check above they catch a missing or extra message.
            assertEquals(new HashSet<>(Arrays.asList(messages)), new HashSet<>(screen.al_lovequotes));
        }
    }

    @Test
    public void hinglishCategoriesOpenTheirMessages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        checkCategories(home, R.id.btn_2line, R.id.btn_friendship, R.id.btn_sad, R.id.btn_love,
                R.id.btn_motivational, R.id.btn_bewafa, R.id.btn_funny, R.id.btn_urdu,
                R.id.btn_patriotic, R.id.btn_sharabi);
    }

    @Test
    public void hindiCategoriesOpenTheirMessages() {
        HindiActivity home = Robolectric.buildActivity(HindiActivity.class).setup().get();
        checkCategories(home, R.id.btn_2line_hindi, R.id.btn_friendship_hindi, R.id.btn_sad_hindi,
                R.id.btn_love_hindi, R.id.btn_motivational_hindi, R.id.btn_urdu_hindi,
                R.id.btn_patriotic_hindi, R.id.btn_sharabi_hindi, R.id.btn_bewafa_hindi,
                R.id.btn_funny_hindi);
    }

    /** The numbers on the page that shows the current message: this, previous and next. */
    private static String numbers(LoveQuotesActivity screen) {
        // The pager keeps pages beside the current one as children too, so the current page is
        // found by matching its body text to the current message; this relies on the three
        // messages differing.
        String message = screen.al_lovequotes.get(screen.mViewPager.getCurrentItem());
        for (int i = 0; i < screen.mViewPager.getChildCount(); i++) {
            android.view.View page = screen.mViewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_body_standalone)).getText().toString().equals(message)) {
                // The result reads previous|this|next, with an empty side where there is no
                // neighbouring page.
                return ((TextView) page.findViewById(R.id.pagenumberprev)).getText() + "|"
                        + ((TextView) page.findViewById(R.id.pagenumber)).getText() + "|"
                        + ((TextView) page.findViewById(R.id.pagenumbernext)).getText();
            }
        }
        throw new AssertionError("current page not shown");
    }

    @Test
    public void pagerNumbersAndStepButtons() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoveQuotesActivity screen = open(home, R.id.btn_love);

        // On the first of three messages there is no previous number, then 1/3 and 2/3; after two
        // steps right it reads 2/3|3/3 with no next; one step left lands on index 1.
        assertEquals("|1/3|2/3", numbers(screen));
        screen.findViewById(R.id.right).performClick();
        assertEquals("1/3|2/3|3/3", numbers(screen));
        screen.findViewById(R.id.right).performClick();
        assertEquals("2/3|3/3|", numbers(screen));
        screen.findViewById(R.id.left).performClick();
        assertEquals(1, screen.mViewPager.getCurrentItem());
    }

    /** Install when the package is absent, open when it is there, from each of the three buttons. */
    private static void checkSeparatedApps(Activity home, int ghazal, int sms, int quote) {
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        int[] buttons = {ghazal, sms, quote};
        String[] names = {"com.example.ghazalbook", "com.example.smsbook", "com.example.quotebook"};
        for (int i = 0; i < 3; i++) {
            // The first click comes while the package is absent, so the dialog offers to install
            // it, and its positive button starts a market view of that package.
            home.findViewById(buttons[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Install ?", shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The dialog's button handler runs through a message on the main thread, so the looper
            // is idled before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + names[i], store.getDataString());

            // Registering the package with a MAIN/LAUNCHER activity makes it installed and
            // launchable, so the next click asks to open it and must start exactly that component.
            PackageInfo info = new PackageInfo();
            info.packageName = names[i];
            packages.installPackage(info);
            ComponentName main = new ComponentName(names[i], names[i] + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);

            home.findViewById(buttons[i]).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Open ?", shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main, shadowOf(home).getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void separatedAppsInstallOrOpenFromHome() {
        checkSeparatedApps(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.btn_ghazals, R.id.btn_greetings, R.id.btn_quote);
    }

    /**
     * Both home screens use the same three package names; only the button ids differ.
     */
    @Test
    public void separatedAppsInstallOrOpenFromHindiHome() {
        checkSeparatedApps(Robolectric.buildActivity(HindiActivity.class).setup().get(),
                R.id.btn_ghazals_hindi, R.id.btn_greetings_hindi, R.id.btn_quote_hindi);
    }
}
