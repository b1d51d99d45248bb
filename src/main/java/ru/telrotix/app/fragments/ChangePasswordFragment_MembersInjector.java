/*
 * Dagger members injector for ChangePasswordFragment. It holds a provider for the logging manager
 * and one for the user service. injectMembers fetches both values at injection time. The logging
 * manager is written through BaseFragment_MembersInjector because that field is inherited, and
 * mUserService is then set directly.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public ChangePasswordFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Delegates to the base class's injector so the inherited logging field is filled the same way
    // for every fragment that uses it.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMUserService(ChangePasswordFragment instance,
      UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
