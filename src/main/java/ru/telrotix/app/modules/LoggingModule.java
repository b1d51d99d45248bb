/*
 * Dagger module that builds the logging manager and the vendor analytics object from the
 * Application. Each is @Singleton, so a component shares one instance.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.analytics.VendorAnalytics;
import ru.telrotix.app.analytics.VendorAnalyticsImpl;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.managers.impl.LoggingManagerImpl;

@dagger.Module
public class LoggingModule {

    /**
     * Binds LoggingManager to LoggingManagerImpl. The method name says LogManager, and that name
     * carries into LoggingModule_ProvidesLogManagerFactory.
     */
    @Provides
    @Singleton
    LoggingManager providesLogManager(Application application) {
        return new LoggingManagerImpl(application);
    }

    @Provides
    @Singleton
    VendorAnalytics providesVendorAnalytics(Application application) {
        return new VendorAnalyticsImpl(application);
    }
}
