// Stand-in for Firebase Analytics: keeps the events logged, in order, for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mLoggedEvents = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        mLoggedEvents.add(new Pair<>(name, params));
    }

    /** For tests: the events logged so far, each its name and params. */
    public List<Pair<String, Bundle>> getLoggedEventsForTest() {
        return mLoggedEvents;
    }
}
