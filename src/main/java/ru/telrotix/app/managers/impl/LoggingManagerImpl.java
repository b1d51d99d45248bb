/*
 * Sends named events to VendorAnalytics and debug text to the Android log under one tag. The
 * analytics instance is injected in the constructor through the application's component, so the
 * Application must be the DaggerApplication.
 */
package ru.telrotix.app.managers.impl;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.analytics.VendorAnalytics;
import ru.telrotix.app.managers.LoggingManager;

public class LoggingManagerImpl implements LoggingManager {
    private static final String TAG = "Telrotix";

    @Inject
    VendorAnalytics mVendorAnalytics;

    public LoggingManagerImpl(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    @Override
    public void info(String name) {
        // An event without properties still sends an empty Bundle, never null.
        info(name, new Bundle());
    }

    @Override
    public void info(String name, Bundle properties) {
        mVendorAnalytics.trackEvent(name, properties);
    }

    @Override
    public void debug(String message) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(message));
    }

    @Override
    public Bundle propertiesOf(String key, String value) {
        Bundle properties = new Bundle();
        properties.putString(key, value);
        return properties;
    }
}
