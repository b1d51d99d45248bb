/*
 * Builds the dependency component when the process starts, injects this application's three lazy
 * services, and wires OneSignal so that tapping a notification reaches
 * ReceiptNotificationOpenedHandler. Classes such as UserHelper and FavouriteClickListener inject
 * themselves through getApplicationComponent, so the component must exist before any of them is
 * created. Later, the application saves the store in the background when its UI is hidden, and
 * reloads the user when it is told the user changed.
 */
package ru.telrotix.app;

import android.app.Activity;
import android.app.Application;

import com.onesignal.OneSignal;

import dagger.Lazy;

import javax.inject.Inject;

import ru.telrotix.app.components.ApplicationComponent;
import ru.telrotix.app.components.DaggerApplicationComponent;
import ru.telrotix.app.handlers.ReceiptNotificationOpenedHandler;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.modules.ApplicationModule;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.shared.service.UserService;

public class DaggerApplication extends Application implements UserService.UserLogListener {
    /**
     * Lazy, so each service is created on its first get() rather than during onCreate.
     */
    @Inject
    Lazy<SynchronizationService> mSynchronizationService;
    @Inject
    Lazy<StoreService> mStoreService;
    @Inject
    Lazy<UserHelper> mUserHelper;

    private ApplicationComponent mApplicationComponent;
    private Activity mMainActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Created only after the component is built, because this handler's constructor calls
        // getApplicationComponent().inject.
        OneSignal.setNotificationOpenedHandler(new ReceiptNotificationOpenedHandler(this));
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * Null until setMainActivity is called.
     */
    public Activity getMainActivity() {
        return mMainActivity;
    }

    void setMainActivity(Activity mainActivity) {
        mMainActivity = mainActivity;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The app left the foreground: keep what the user changed
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The lazy store is resolved here, on the calling thread; the new thread only runs
            // save, so the trim callback returns without waiting for it.
            final StoreService storeService = mStoreService.get();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    storeService.save();
                }
            }).start();
        }
    }

    @Override
    public void onChange(UserService.UserLog userLog) {
        // Another user (or none): its premium
        mUserHelper.get().reloadUser();
    }
}
