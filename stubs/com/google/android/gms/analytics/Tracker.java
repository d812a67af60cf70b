// Stand-in for Google Analytics: a tracker that keeps sent hits in memory and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    /**
     * Public list of sent hits, which the real tracker lacks.
     */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void send(Map<String, String> params) {
        hits.add(params);
    }
}
