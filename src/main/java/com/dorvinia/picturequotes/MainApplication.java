/*
 * Sets up analytics for the whole process when the app starts. It first enables multidex, then
 * creates one tracker with exception reporting, advertising-ID collection and automatic activity
 * tracking, and sends a single screen-view hit. Both objects sit in public static fields, which
 * stay null until onCreate runs.
 */
package com.dorvinia.picturequotes;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainApplication extends Application {

    public static Tracker tracker;
    public static GoogleAnalytics analytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must come after super.attachBaseContext, because installing needs the base context
        // to be attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = GoogleAnalytics.getInstance(this);
        // Queued hits are sent every 1800 seconds, which is 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        screenViewBuilder.setCustomDimension(1, null);
        tracker.send(screenViewBuilder.build());
    }
}
