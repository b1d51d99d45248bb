/*
 * Dagger module that turns the Application into three advertising objects: an ads service, an
 * interstitial manager and a rewarded-video manager. Each method is @Singleton, so a component
 * that installs this module creates each object once and reuses it.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.managers.InterstitialManager;
import ru.telrotix.app.managers.RewardedVideoManager;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.AdsServiceImpl;

@dagger.Module
public class AdvertisingModule {

    /**
     * Exposes AdsServiceImpl under the AdsService interface, so injection sites see only the
     * interface.
     */
    @Provides
    @Singleton
    AdsService providesAdsService(Application application) {
        return new AdsServiceImpl(application);
    }

    @Provides
    @Singleton
    InterstitialManager providesInterstitialManager(Application application) {
        return new InterstitialManager(application);
    }

    @Provides
    @Singleton
    RewardedVideoManager providesRewardBasedVideoManager(Application application) {
        return new RewardedVideoManager(application);
    }
}
