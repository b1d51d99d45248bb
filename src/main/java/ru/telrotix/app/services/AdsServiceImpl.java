/*
 * Shows Appodeal interstitial and rewarded-video ads over the main activity. The constructor
 * injects the logger and user service, and initialize() starts the SDK and registers
 * rewarded-video listeners. Each show method first checks that an ad is loaded. Interstitials are
 * throttled by a counter and skipped for admins. Rewarded videos report back through a stored
 * callback that the SDK listener fires once the video was both finished and closed.
 */
package ru.telrotix.app.services;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public class AdsServiceImpl implements AdsService {
    /**
     * Divisor for the interstitial counter: about one in three ready requests actually shows an
     * ad.
     */
    private static final int INTERSTITIAL_FREQUENCY = 3;

    @Inject
    LoggingManager mLoggingManager;

    @Inject
    UserService mUserService;

    /**
     * Starting at 2, the first ready request makes it 3 (3 % 3 = 0, no ad) and the second makes it
     * 4 (4 % 3 = 1, ad shown). After that, every third ready request shows one: 7, 10 and so on.
     */
    private int mInterstitialShowAttempts = 2;
    private DaggerApplication mApplication;
    /**
     * Pending reward target, set by showRewardedVideoIfReady and cleared once it has fired.
     */
    private RewardedVideoCallback mRewardedVideoCallback;

    /**
     * Becomes true only when the SDK reports the current video finished. It is reset before each
     * show, so an earlier finish cannot reward a new video.
     */
    private boolean mRewarded;

    public AdsServiceImpl(Application app) {
        // The cast requires the Application to be a DaggerApplication. Injection must run here,
        // before any method touches mLoggingManager or mUserService.
        mApplication = (DaggerApplication)app;
        mApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void initialize() {
        // Mute video sound when calls are muted
        Appodeal.muteVideosIfCallsMuted(true);
        // Initialize Appodeal
        Appodeal.initialize(mApplication.getMainActivity(), "YOUR_APPODEAL_APP_KEY", Appodeal.REWARDED_VIDEO | Appodeal.INTERSTITIAL,
                new ApdInitializationCallback() {
                    @Override
                    public void onInitializationFinished(@Nullable List<ApdInitializationError> errors) {
                        // A null list is treated as a run without errors.
                        if (errors == null) {
                            return;
                        }
                        for (ApdInitializationError error : errors) {
                            mLoggingManager.debug("(* AdsService *) Appodeal initialization error: " + error.toString());
                        }
                    }
                });

        Appodeal.setRewardedVideoCallbacks(new com.appodeal.ads.RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoLoaded");
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoFailedToLoad");
            }

            @Override
            public void onRewardedVideoShown() {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoShown");
            }

            @Override
            public void onRewardedVideoShowFailed() {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoShowFailed");
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoFinished");
                mRewarded = true;

                mLoggingManager.info("VideoWatched");
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoClosed");
                // The reward needs both a finished video and a waiting callback. Clearing the
                // callback limits it to one reward per show.
                if (mRewarded && mRewardedVideoCallback != null) {
                    mRewardedVideoCallback.reward();
                    mRewardedVideoCallback = null;
                } else {
                    mLoggingManager.debug("(* AdsService *) Callback is null");
                }
            }

            // Expiration callback. Called when video showing became unavailable to show
            @Override
            public void onRewardedVideoExpired() {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoExpired");
            }

            // Click callback. Called when user clicked on video
            @Override
            public void onRewardedVideoClicked() {
                mLoggingManager.debug("(* AdsService *) onRewardedVideoClicked");
            }
        });
    }

    @Override
    public boolean showInterstitialIfReady() {
        // This check comes before the counter, so admin requests never advance the interstitial
        // frequency.
        if (mUserService.isAdmin()) {
            return false;
        }

        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            // The counter moves only when an interstitial is loaded, so requests with nothing
            // ready do not count.
            ++mInterstitialShowAttempts;

            if (mInterstitialShowAttempts % INTERSTITIAL_FREQUENCY == 1) {
                Appodeal.show(mApplication.getMainActivity(), Appodeal.INTERSTITIAL);

                mLoggingManager.info("InterstitialShown");

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean showRewardedVideoIfReady(@NonNull RewardedVideoCallback callback) {
        // The callback is stored before the load check, so it is replaced on every call, even when
        // this returns false.
        mRewardedVideoCallback = callback;
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            // Each video has to be finished again to earn a reward
            mRewarded = false;
            Appodeal.show(mApplication.getMainActivity(), Appodeal.REWARDED_VIDEO);

            return true;
        }
        return false;
    }
}
