/*
 * Sets the VendorAnalytics field of a LoggingManagerImpl from a provider held since construction.
 * injectMembers takes one value from the provider per call and hands it to the static setter. The
 * setter writes the field directly, so that field has to stay visible to this package.
 */
package ru.telrotix.app.managers.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.analytics.VendorAnalytics;

public final class LoggingManagerImpl_MembersInjector implements MembersInjector<LoggingManagerImpl> {
  private final Provider<VendorAnalytics> mVendorAnalyticsProvider;

  public LoggingManagerImpl_MembersInjector(Provider<VendorAnalytics> mVendorAnalyticsProvider) {
    this.mVendorAnalyticsProvider = mVendorAnalyticsProvider;
  }

  public static MembersInjector<LoggingManagerImpl> create(
      Provider<VendorAnalytics> mVendorAnalyticsProvider) {
    return new LoggingManagerImpl_MembersInjector(mVendorAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoggingManagerImpl instance) {
    injectMVendorAnalytics(instance, mVendorAnalyticsProvider.get());
  }

  public static void injectMVendorAnalytics(LoggingManagerImpl instance,
      VendorAnalytics mVendorAnalytics) {
    instance.mVendorAnalytics = mVendorAnalytics;
  }
}
