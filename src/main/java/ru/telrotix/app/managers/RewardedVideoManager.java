/*
 * Wraps Appodeal rewarded video so that a caller's callback runs only after a video started by
 * showIfReady has been watched to the end and then closed. The constructor injects the logger and
 * registers this object as Appodeal's rewarded-video listener, so later SDK events arrive here.
 * The flag mRewarded, set by onRewardedVideoFinished and read by onRewardedVideoClosed, links the
 * finish and close events.
 */
package ru.telrotix.app.managers;

import android.app.Application;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;

public class RewardedVideoManager implements RewardedVideoCallbacks {
    @Inject
    LoggingManager mLoggingManager;

    /**
     * True from a finished video until the next showIfReady call resets it.
     */
    private boolean mRewarded;

    private RewardedVideoManagerCallback mCallback;
    private Application mApplication;

    public RewardedVideoManager(Application application) {
        ((DaggerApplication)application).getApplicationComponent().inject(this);
        mApplication = application;
        Appodeal.setRewardedVideoCallbacks(this);
    }

    public boolean showIfReady(RewardedVideoManagerCallback callback) {
        // The callback is stored even when no ad is loaded and false is returned.
        mCallback = callback;
        // a new video must be watched to the end before the reward is given
        mRewarded = false;
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            return false;
        }
        Appodeal.show(((DaggerApplication)mApplication).getMainActivity(), Appodeal.REWARDED_VIDEO);
        return true;
    }

    public interface RewardedVideoManagerCallback {
        void call();
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoLoaded");
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoFailedToLoad");
    }

    @Override
    public void onRewardedVideoShown() {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoShown");
    }

    @Override
    public void onRewardedVideoShowFailed() {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoShowFailed");
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoFinished");
        mRewarded = true;
        mLoggingManager.info("VideoWatched");
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoClosed");
        // A close without a prior finish only logs; after a reward the callback is cleared, so a
        // repeated close cannot run it twice.
        if (mRewarded && mCallback != null) {
            mCallback.call();
            mCallback = null;
        } else {
            mLoggingManager.debug("(* RewardedVideoManager *) Callback is null");
        }
    }

    @Override
    public void onRewardedVideoExpired() {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoExpired");
    }

    @Override
    public void onRewardedVideoClicked() {
        mLoggingManager.debug("(* RewardedVideoManager *) onRewardedVideoClicked");
    }
}
