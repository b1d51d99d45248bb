/*
 * Fills UserHelper's two @Inject fields, calling get() on the user service and billing providers
 * during injectMembers. Both are therefore set when UserHelper's constructor injects itself,
 * before it calls reloadUser. The static methods assign one field each, which requires
 * UserHelper's fields to be visible in this package.
 */
package ru.telrotix.app.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.services.BillingService;
import ru.telrotix.shared.service.UserService;

public final class UserHelper_MembersInjector implements MembersInjector<UserHelper> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<BillingService> mBillingServiceProvider;

  public UserHelper_MembersInjector(Provider<UserService> mUserServiceProvider,
      Provider<BillingService> mBillingServiceProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
    this.mBillingServiceProvider = mBillingServiceProvider;
  }

  public static MembersInjector<UserHelper> create(Provider<UserService> mUserServiceProvider,
      Provider<BillingService> mBillingServiceProvider) {
    return new UserHelper_MembersInjector(mUserServiceProvider, mBillingServiceProvider);
  }

  @Override
  public void injectMembers(UserHelper instance) {
    injectMUserService(instance, mUserServiceProvider.get());
    injectMBillingService(instance, mBillingServiceProvider.get());
  }

  /**
   * Writes exactly the passed instance, with no provider call.
   */
  public static void injectMUserService(UserHelper instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMBillingService(UserHelper instance, BillingService mBillingService) {
    instance.mBillingService = mBillingService;
  }
}
