/*
 * Dagger members injector for BillingServiceImpl. It keeps a LoggingManager provider and, in
 * injectMembers, takes one instance from it and assigns it to the service's package-visible
 * mLoggingManager field.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class BillingServiceImpl_MembersInjector implements MembersInjector<BillingServiceImpl> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public BillingServiceImpl_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<BillingServiceImpl> create(
      Provider<LoggingManager> mLoggingManagerProvider) {
    return new BillingServiceImpl_MembersInjector(mLoggingManagerProvider);
  }

  @Override
  public void injectMembers(BillingServiceImpl instance) {
    // Calls get on each injection; whether the instance is shared depends on the provider's
    // binding.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  public static void injectMLoggingManager(BillingServiceImpl instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }
}
