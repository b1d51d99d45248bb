/*
 * Fills InterstitialManager's injected logging field from a Provider, calling the provider's get()
 * once on each injectMembers call.
 */
package ru.telrotix.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialManager_MembersInjector implements MembersInjector<InterstitialManager> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public InterstitialManager_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<InterstitialManager> create(Provider<LoggingManager> mLoggingManagerProvider) {
    return new InterstitialManager_MembersInjector(mLoggingManagerProvider);
  }

  /**
   * Writes the package-visible field directly, which works only because this class shares
   * InterstitialManager's package.
   */
  public static void injectMLoggingManager(InterstitialManager instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  @Override
  public void injectMembers(InterstitialManager instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }
}
