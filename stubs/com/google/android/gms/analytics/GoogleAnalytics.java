/*
 * Stand-in for Google Analytics (Google Play services), which no registry here serves: hands out
 * trackers that keep their hits in memory instead of sending them to Google.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        // the hits stay in memory; there is nothing to dispatch
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
