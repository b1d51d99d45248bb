/*
 * Fills RestorePasswordFragment's injected fields from two providers. The LoggingManager field is
 * handled through BaseFragment_MembersInjector, so the fragment gets it through its base class.
 * Only mUserService is assigned in this class. create is a factory that does the same as the
 * constructor.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class RestorePasswordFragment_MembersInjector implements MembersInjector<RestorePasswordFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public RestorePasswordFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<RestorePasswordFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider, Provider<UserService> mUserServiceProvider) {
    return new RestorePasswordFragment_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(RestorePasswordFragment instance) {
    // The logging field is set by the base-class injector; it is set first, before the user
    // service.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMUserService(RestorePasswordFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
