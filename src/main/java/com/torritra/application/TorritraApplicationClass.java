/*
 * Keeps the application context in a static field once the app is created, so code without a
 * Context can reach it.
 */
package com.torritra.application;

import android.content.Context;

import app.BaseApplication;

public class TorritraApplicationClass extends BaseApplication {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getAppContext returns null.
        appContext = getApplicationContext();
    }
}
