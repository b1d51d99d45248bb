/*
 * Dagger Factory for VendorAnalytics. get() reads the Application from its provider and hands it,
 * with the held LoggingModule, to the static providesVendorAnalytics, which runs the module method
 * and rejects a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.analytics.VendorAnalytics;

public final class LoggingModule_ProvidesVendorAnalyticsFactory implements Factory<VendorAnalytics> {
  private final LoggingModule module;

  private final Provider<Application> applicationProvider;

  public LoggingModule_ProvidesVendorAnalyticsFactory(LoggingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VendorAnalytics get() {
    // Nothing is cached in this class, so each call builds a new VendorAnalytics through the
    // module.
    return providesVendorAnalytics(module, applicationProvider.get());
  }

  public static LoggingModule_ProvidesVendorAnalyticsFactory create(LoggingModule module, Provider<Application> applicationProvider) {
    return new LoggingModule_ProvidesVendorAnalyticsFactory(module, applicationProvider);
  }

  public static VendorAnalytics providesVendorAnalytics(LoggingModule module, Application application) {
    // A null module result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesVendorAnalytics(application));
  }
}
