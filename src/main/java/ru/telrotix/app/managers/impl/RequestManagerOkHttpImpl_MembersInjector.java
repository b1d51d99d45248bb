/*
 * Dagger members injector that fills the logging manager field of a RequestManagerOkHttpImpl.
 * injectMembers takes a fresh value from the provider on each call and passes it to the static
 * injectMLoggingManager. That method writes the field directly, which works because the field is
 * package-visible and this class is in the same package.
 */
package ru.telrotix.app.managers.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class RequestManagerOkHttpImpl_MembersInjector implements MembersInjector<RequestManagerOkHttpImpl> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public RequestManagerOkHttpImpl_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<RequestManagerOkHttpImpl> create(Provider<LoggingManager> mLoggingManagerProvider) {
    return new RequestManagerOkHttpImpl_MembersInjector(mLoggingManagerProvider);
  }

  @Override
  public void injectMembers(RequestManagerOkHttpImpl instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  public static void injectMLoggingManager(RequestManagerOkHttpImpl instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }
}
