/*
 * Sets SettingsListFragment's logging and billing fields from two Providers when injectMembers is
 * called; create simply wraps the constructor.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.services.BillingService;

public final class SettingsListFragment_MembersInjector
    implements MembersInjector<SettingsListFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<BillingService> mBillingServiceProvider;

  public SettingsListFragment_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<BillingService> mBillingServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mBillingServiceProvider = mBillingServiceProvider;
  }

  public static MembersInjector<SettingsListFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<BillingService> mBillingServiceProvider) {
    return new SettingsListFragment_MembersInjector(
        mLoggingManagerProvider, mBillingServiceProvider);
  }

  /**
   * Assigns the fragment's field directly, so that field must stay visible to this package.
   */
  public static void injectMBillingService(
      SettingsListFragment instance, BillingService mBillingService) {
    instance.mBillingService = mBillingService;
  }

  @Override
  public void injectMembers(SettingsListFragment instance) {
    // The logging field is set through BaseFragment_MembersInjector's helper before the billing
    // service is set, and each provider's get() is called once per injection.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMBillingService(instance, mBillingServiceProvider.get());
  }
}
