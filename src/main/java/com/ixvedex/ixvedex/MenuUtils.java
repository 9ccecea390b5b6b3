/*
 * Makes the options menu show as the action bar's overflow, even on a device with a menu key.
 */
package com.ixvedex.ixvedex;

import android.content.Context;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

public class MenuUtils {

    public static void getOverflowMenu(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
