// Stand-in for the in-house ads library: a "More apps" view that shows its title and no apps.
package com.inhouse.adslibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreAppAd extends LinearLayout {

    public static TextView titleText;

    public MoreAppAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setText("More apps");
        addView(titleText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setItemTypeface(Typeface typeface, int style) {
    }

    public void showCachedApps(String devName) {
    }

    public void loadApps(String packageName, String devName) {
    }
}
