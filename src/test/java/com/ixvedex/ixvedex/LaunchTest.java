/*
 * Starts the app the way a launcher does, by resolving its MAIN/LAUNCHER entry labelled with the
 * app's name, and checks the home screen it opens: two button labels, a hidden ad view and a
 * cleared menu-key flag.
 */
package com.ixvedex.ixvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher entry shown under the app's name, as a launcher does. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : pm.queryIntentActivities(query, 0)) {
            // The entry is chosen by label rather than class, so the manifest decides which
            // activity counts as home; with no matching label the test fails.
            if (info.loadLabel(pm).toString().equals("Ixvedex Messages")) {
                Intent start = new Intent(query).setComponent(
                        new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                // The class name comes from the manifest, so the cast is unchecked.
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(info.activityInfo.name);
                Activity activity = Robolectric.buildActivity(type, start).setup().get();
                // Idling runs anything posted to the main thread during setup; AdView.loadAd, for
                // one, reports its failed load that way.
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
        }
        throw new AssertionError("no launcher entry");
    }

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Activity home = launch();

        assertEquals("Love SMS", ((Button) home.findViewById(R.id.btn_love)).getText().toString());
        assertEquals("Quote Book", ((Button) home.findViewById(R.id.btn_quote)).getText().toString());
        // The ad view must be gone once the posted work has run.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());

        // Reads the same private ViewConfiguration field that MenuUtils.getOverflowMenu sets to
        // false.
        Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
        menuKey.setAccessible(true);
        assertFalse(menuKey.getBoolean(ViewConfiguration.get(home)));
    }
}
