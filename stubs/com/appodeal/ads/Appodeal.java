// Stand-in for Appodeal (ads): once initialised, an ad of the initialised types counts as loaded; showing a rewarded
// video calls the callbacks as a finished video would (shown, finished, closed); an interstitial just counts as shown.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.HashMap;
import java.util.Map;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;

    private static int sInitializedAdTypes;
    private static RewardedVideoCallbacks sRewardedVideoCallbacks;
    private static final Map<Integer, Integer> sShownCounts = new HashMap<>();

    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        sInitializedAdTypes |= adTypes;
        callback.onInitializationFinished(null);
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        sRewardedVideoCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return (sInitializedAdTypes & adTypes) == adTypes;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        sShownCounts.put(adTypes, getShownCountForTest(adTypes) + 1);
        RewardedVideoCallbacks callbacks = sRewardedVideoCallbacks;
        if (adTypes == REWARDED_VIDEO && callbacks != null) {
            callbacks.onRewardedVideoShown();
            // The video plays to its end, then the viewer closes it
            new Handler(Looper.getMainLooper()).post(() -> {
                callbacks.onRewardedVideoFinished(1, "reward");
                callbacks.onRewardedVideoClosed(true);
            });
        }
        return true;
    }

    /** For tests: how many ads of adTypes were shown. */
    public static int getShownCountForTest(int adTypes) {
        Integer count = sShownCounts.get(adTypes);
        return count == null ? 0 : count;
    }
}
