/*
 * Turns a click-tracking response into a list of URLs to ping. It reads a JSON array under "urls"
 * and a single string under "url", then passes them to TrackingHelper.track. Whatever that call
 * returns is stored on the shared tracker's tracking field. A bad status, no URLs, a JSON error or
 * a reported error each end in callback.onFailure.
 */
package com.appodeal.ads.adapters.iab.utils;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;
import com.appodeal.ads.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickTrackListener implements UnifiedAdCallbackClickTrackListener {

    public final IabClickTracker tracker;
    public final IabClickTracker.TrackCallback callback;
    public final Context context;

    public ClickTrackListener(IabClickTracker iabClickTracker, IabClickTracker.TrackCallback callback, Context context) {
        this.tracker = iabClickTracker;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onTrackSuccess(JSONObject response) {
        try {
            // A missing "status" key makes getString throw, so it is caught below and reported as
            // a failure.
            if (response != null && response.getString("status").equals("ok")) {
                JSONArray urls = null;
                if (response.has("urls")) {
                    urls = response.getJSONArray("urls");
                }
                if (urls == null) {
                    urls = new JSONArray();
                }
                // For example, {"status":"ok","url":"u"} with no "urls" key gives a one-element
                // array, so tracking still starts.
                if (response.has("url")) {
                    urls.put(response.getString("url"));
                }
                if (urls.length() > 0) {
                    // Only the callback's onSuccess is passed on, and the early return keeps
                    // onFailure from also firing.
                    tracker.tracking = TrackingHelper.track(context, urls, callback::onSuccess);
                    return;
                }
            }
            callback.onFailure();
        } catch (JSONException e) {
            Log.log(e);
            callback.onFailure();
        }
    }

    @Override
    public final void onTrackError() {
        callback.onFailure();
    }

}
