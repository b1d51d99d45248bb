/*
 * Fills a BaseFragment's logging manager: injectMembers takes a value from the provider on each
 * call and passes it to the static injectMLoggingManager, which writes the package-private field
 * directly, so this class must stay in BaseFragment's package.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public BaseFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider) {
    return new BaseFragment_MembersInjector(mLoggingManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  public static void injectMLoggingManager(
      BaseFragment instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }
}
