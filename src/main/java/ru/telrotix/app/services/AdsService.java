/*
 * Ad contract: each show method returns whether it started an ad, and RewardedVideoCallback.reward
 * delivers a rewarded video's payoff.
 */
package ru.telrotix.app.services;

import androidx.annotation.NonNull;

public interface AdsService {

    interface RewardedVideoCallback {
        void reward();
    }

    void initialize();
    boolean showInterstitialIfReady();
    boolean showRewardedVideoIfReady(@NonNull AdsService.RewardedVideoCallback rewardedVideoCallback);
}
