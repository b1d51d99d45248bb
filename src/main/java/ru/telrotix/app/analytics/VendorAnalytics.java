package ru.telrotix.app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Base vendor analytics
 */
public abstract class VendorAnalytics {

    /**
     * The context is unused here; subclasses receive it to set up their own client.
     */
    public VendorAnalytics(@NonNull Context context) {}

    /**
     * Track event
     * @param name  Event name
     * @param params Event params
     */
    public abstract void trackEvent(@NonNull String name, @NonNull Bundle params);
}
