/*
 * OneSignal calls notificationOpened when a push is tapped; the handler turns a receipt value from
 * the push's extra data into an intent for MainActivity.
 */
package ru.telrotix.app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;

/**
 * Opens the receipt an opened push notification carries
 */
public class ReceiptNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    private static final String RECEIPT = "receipt";

    private final DaggerApplication mApplication;

    public ReceiptNotificationOpenedHandler(DaggerApplication application) {
        mApplication = application;
        mApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        if (data == null || !data.has(RECEIPT)) {
            return;
        }

        // The main activity opens it as the receipt's app link, once the cache is loaded
        Uri uri = new Uri.Builder().appendQueryParameter(RECEIPT, data.optString(RECEIPT)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, mApplication, MainActivity.class);
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity; SINGLE_TOP hands the intent to a MainActivity already on top instead of
        // stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mApplication.startActivity(intent);
    }
}
