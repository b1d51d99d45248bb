// Stand-in for OneSignal (push): keeps the tags sent and the opened-notification handler; once initialised with a
// context and an app id, openNotification opens a notification carrying the given additional data through that
// handler, as a tap on a push would.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static final Map<String, String> sTags = new HashMap<>();
    private static OSNotificationOpenedHandler sNotificationOpenedHandler;
    private static Context sContext;
    private static String sAppId;

    public static void initWithContext(Context context) {
        sContext = context;
    }

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static void sendTag(String key, String value) {
        sTags.put(key, value);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        sNotificationOpenedHandler = handler;
    }

    /** For a test or a run: the user opens a notification carrying additionalData. */
    public static void openNotification(JSONObject additionalData) {
        if (sContext != null && sAppId != null && sNotificationOpenedHandler != null) {
            sNotificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }
}
