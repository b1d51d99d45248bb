/*
 * Dagger members injector for EditProfileFragment. It stores providers for the logging manager and
 * the user service. injectMembers fetches both at injection time. The inherited logging field is
 * set through BaseFragment_MembersInjector, and mUserService is then assigned directly.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public EditProfileFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    return new EditProfileFragment_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Goes through the base class's injector because mLoggingManager is declared on BaseFragment,
    // not on this fragment.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMUserService(EditProfileFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
