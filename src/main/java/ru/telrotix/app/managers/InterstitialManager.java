/*
 * Shows a loaded Appodeal interstitial on only some calls to showIfReady, counting only the calls
 * made while an ad is loaded.
 */
package ru.telrotix.app.managers;

import android.app.Application;

import com.appodeal.ads.Appodeal;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;

public class InterstitialManager {
    private static final int FREQUENCY = 3;

    @Inject
    LoggingManager mLoggingManager;

    private Application mApplication;
    private int mShowAttempts;

    public InterstitialManager(Application application) {
        // Starting at 2 makes the second loaded call show: 3 % 3 is 0, then 4 % 3 is 1; after that
        // every third loaded call shows, at counts 7, 10 and so on.
        mShowAttempts = 2;
        mApplication = application;
        ((DaggerApplication)mApplication).getApplicationComponent().inject(this);
    }

    public boolean showIfReady() {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            mShowAttempts++;
            if (mShowAttempts % FREQUENCY == 1) {
                Appodeal.show(((DaggerApplication)mApplication).getMainActivity(), Appodeal.INTERSTITIAL);
                mLoggingManager.info("InterstitialShown");
                return true;
            }
        }
        return false;
    }
}
