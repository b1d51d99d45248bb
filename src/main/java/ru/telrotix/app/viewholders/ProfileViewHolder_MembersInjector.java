/*
 * Injects the user service and user helper into a ProfileViewHolder from two providers. create and
 * the constructor store the providers, and injectMembers pulls one value from each and assigns the
 * package-private fields through the static setters.
 */
package ru.telrotix.app.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.shared.service.UserService;

public final class ProfileViewHolder_MembersInjector implements MembersInjector<ProfileViewHolder> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public ProfileViewHolder_MembersInjector(Provider<UserService> mUserServiceProvider,
      Provider<UserHelper> mUserHelperProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<ProfileViewHolder> create(
      Provider<UserService> mUserServiceProvider, Provider<UserHelper> mUserHelperProvider) {
    return new ProfileViewHolder_MembersInjector(mUserServiceProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(ProfileViewHolder instance) {
    // The service is assigned before the helper, and each call asks both providers again instead
    // of reusing earlier values.
    injectMUserService(instance, mUserServiceProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMUserService(ProfileViewHolder instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMUserHelper(ProfileViewHolder instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
