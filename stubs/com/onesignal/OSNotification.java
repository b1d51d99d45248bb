// Stand-in for OneSignal (push): a notification with the additional data it carries.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject mAdditionalData;

    OSNotification(JSONObject additionalData) {
        mAdditionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return mAdditionalData;
    }
}
