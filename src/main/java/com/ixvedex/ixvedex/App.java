/*
 * Applies the MenuUtils overflow-menu setup once per process, before any activity starts.
 */
package com.ixvedex.ixvedex;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MenuUtils.getOverflowMenu(this);
    }

}
