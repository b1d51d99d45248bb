/*
 * Dagger module that hands out application-wide objects. Because of @Singleton, each is built once
 * per component.
 */
package ru.telrotix.app.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.services.AppLinkService;

@dagger.Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        // The application's default preferences, shared by every injection of SharedPreferences.
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    @Provides
    @Singleton
    UserHelper providesUserHelper(Application application) {
        return new UserHelper(application);
    }

    @Provides
    @Singleton
    AppLinkService providesAppLinkService(Application application) {
        return new AppLinkService(application);
    }
}
