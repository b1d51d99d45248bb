/*
 * Keeps the signed-in user's account in memory, fetched through UserService, and answers whether
 * premium is active from either a store purchase or that account. Every reload, successful or not,
 * broadcasts a premium_update intent locally so screens can refresh.
 */
package ru.telrotix.app.helpers;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.shared.model.User;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

/**
 * Premium comes from a store purchase or from the user's account
 */
public class UserHelper {
    @Inject
    UserService mUserService;
    @Inject
    BillingService mBillingService;

    private final Application mApplication;
    private User mUser;

    public UserHelper(Application application) {
        mApplication = application;
        ((DaggerApplication) application).getApplicationComponent().inject(this);
        // Runs after injection because reloadUser needs mUserService.
        reloadUser();
    }

    public boolean isPremium() {
        // A store purchase counts even when no user is loaded; signed out with no purchase gives
        // false.
        return mBillingService.isPremiumPurchased() || (mUser != null && mUser.isPremium());
    }

    public void reloadUser() {
        if (!mUserService.isAuthorized()) {
            setUser(null);
            return;
        }

        // The result arrives in the callback. Until then mUser keeps its previous value, and a
        // failed load clears it.
        mUserService.getUser(new OperationCallback<User>() {
            @Override
            public void onComplete(Status status, User user) {
                setUser(status == Status.SUCCESS ? user : null);
            }
        });
    }

    private void setUser(User user) {
        mUser = user;

        // Notify screens that premium may have changed
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("premium_update"));
    }
}
