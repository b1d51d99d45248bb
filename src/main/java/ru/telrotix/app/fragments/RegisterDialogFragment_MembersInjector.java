/*
 * Fills RegisterDialogFragment's two injected fields from providers. injectMembers takes one value
 * from each provider, logging manager first, then user service, and assigns it straight to the
 * matching field. This works because the fields are package-visible and share this package. The
 * static inject methods set one field at a time. create is a factory that returns the same thing
 * as the constructor.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class RegisterDialogFragment_MembersInjector implements MembersInjector<RegisterDialogFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public RegisterDialogFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<RegisterDialogFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider, Provider<UserService> mUserServiceProvider) {
    return new RegisterDialogFragment_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  /**
   * Each call to injectMembers asks the providers again, so what the fragment receives depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(RegisterDialogFragment instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMLoggingManager(RegisterDialogFragment instance,
      LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMUserService(RegisterDialogFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
