// Stand-in for the in-house ads library: nothing is ever loaded and nothing is shown.
package com.inhouse.adslibrary;

import android.content.Context;

public class AdsManager {

    public AdsManager(Context context, String packageName, String devName) {
    }

    public static boolean isInterstitialLoaded() {
        return false;
    }

    public static void showInterstitial(Context context, String packageName, String devName) {
    }

    public static boolean isMoreAppsLoaded() {
        return false;
    }

    public void show() {
    }
}
