/*
 * Fills the injected fields of a BillingService. injectMembers pulls one LoggingManager and one
 * FutureAwaitManager from the providers stored at construction and assigns them straight to the
 * instance's fields. The static inject methods set a single field from a value already in hand,
 * and create is a factory that does the same as the constructor.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.FutureAwaitManager;
import ru.telrotix.app.managers.LoggingManager;

public final class BillingService_MembersInjector implements MembersInjector<BillingService> {
  private final Provider<LoggingManager> mLoggingManagerProvider;
  private final Provider<FutureAwaitManager> mFutureAwaitManagerProvider;

  public BillingService_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<FutureAwaitManager> mFutureAwaitManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mFutureAwaitManagerProvider = mFutureAwaitManagerProvider;
  }

  public static MembersInjector<BillingService> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<FutureAwaitManager> mFutureAwaitManagerProvider) {
    return new BillingService_MembersInjector(mLoggingManagerProvider, mFutureAwaitManagerProvider);
  }

  @Override
  public void injectMembers(BillingService instance) {
    // Each call asks the providers again, so whether two services share a manager depends on how
    // those providers are scoped.
    instance.mLoggingManager = mLoggingManagerProvider.get();
    instance.mFutureAwaitManager = mFutureAwaitManagerProvider.get();
  }

  public static void injectMLoggingManager(
      BillingService instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMFutureAwaitManager(
      BillingService instance, FutureAwaitManager mFutureAwaitManager) {
    instance.mFutureAwaitManager = mFutureAwaitManager;
  }
}
