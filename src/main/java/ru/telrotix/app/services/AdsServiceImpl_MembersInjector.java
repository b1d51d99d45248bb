/*
 * Fills the two @Inject fields of AdsServiceImpl. injectMembers takes one value from each
 * provider, logger first and user service second. It writes them into the package-visible fields
 * through the static helpers.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class AdsServiceImpl_MembersInjector implements MembersInjector<AdsServiceImpl> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  public AdsServiceImpl_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AdsServiceImpl> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<UserService> mUserServiceProvider) {
    return new AdsServiceImpl_MembersInjector(mLoggingManagerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AdsServiceImpl instance) {
    // Values are fetched at injection time and copied into fields, so later provider changes do
    // not reach the instance.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMLoggingManager(
      AdsServiceImpl instance, LoggingManager mLoggingManager) {
    // A direct field write only works while the target field is non-private and in this package.
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMUserService(AdsServiceImpl instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
