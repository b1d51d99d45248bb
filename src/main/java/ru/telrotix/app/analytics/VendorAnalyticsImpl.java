/*
 * Sends analytics events to Firebase Analytics, getting the instance for the given context once in
 * the constructor and forwarding each trackEvent name and parameter bundle to logEvent unchanged.
 */
package ru.telrotix.app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Default vendor analytics
 */
public class VendorAnalyticsImpl extends VendorAnalytics {

    private FirebaseAnalytics mFirebaseAnalytics;

    public VendorAnalyticsImpl(@NonNull Context context) {
        super(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackEvent(@NonNull String name, @NonNull Bundle params) {
        mFirebaseAnalytics.logEvent(name, params);
    }
}
