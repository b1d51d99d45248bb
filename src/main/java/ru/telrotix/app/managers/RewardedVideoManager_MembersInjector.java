/*
 * Fills RewardedVideoManager's injected logging field from a Provider, calling the provider's
 * get() once on each injectMembers call.
 */
package ru.telrotix.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardedVideoManager_MembersInjector implements MembersInjector<RewardedVideoManager> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public RewardedVideoManager_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<RewardedVideoManager> create(Provider<LoggingManager> mLoggingManagerProvider) {
    return new RewardedVideoManager_MembersInjector(mLoggingManagerProvider);
  }

  /**
   * Writes the package-visible field directly, which works only because this class shares
   * RewardedVideoManager's package.
   */
  public static void injectMLoggingManager(RewardedVideoManager instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  @Override
  public void injectMembers(RewardedVideoManager instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }
}
