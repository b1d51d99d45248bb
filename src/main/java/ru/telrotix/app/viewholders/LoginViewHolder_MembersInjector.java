/*
 * Sets the two injected fields of a LoginViewHolder from providers. create or the constructor
 * keeps the providers, and each injectMembers call fetches one value from each and writes it
 * straight into the package-private fields.
 */
package ru.telrotix.app.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class LoginViewHolder_MembersInjector implements MembersInjector<LoginViewHolder> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public LoginViewHolder_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<LoginViewHolder> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    return new LoginViewHolder_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(LoginViewHolder instance) {
    // The logging manager is set before the user service, and each call asks the providers again
    // instead of holding on to earlier values.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * These static setters can assign a single field directly because the fields are package-private
   * and this class is in the same package.
   */
  public static void injectMLoggingManager(LoginViewHolder instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMUserService(LoginViewHolder instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
