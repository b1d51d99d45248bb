/*
 * Dagger members injector that fills PurchaseProposeService's two @Inject fields,
 * SharedPreferences and UserHelper, from their Providers.
 */
package ru.telrotix.app.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;

public final class PurchaseProposeService_MembersInjector implements MembersInjector<PurchaseProposeService> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public PurchaseProposeService_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserHelper> mUserHelperProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<PurchaseProposeService> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<UserHelper> mUserHelperProvider) {
    return new PurchaseProposeService_MembersInjector(mSharedPreferencesProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseProposeService instance) {
    // Both fields are set by the inject call in the PurchaseProposeService constructor, so they
    // are present before that constructor reads mSharedPreferences and before proposeIfNeeded
    // consults mUserHelper.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMSharedPreferences(PurchaseProposeService instance,
      SharedPreferences mSharedPreferences) {
    // A direct assignment, which needs the target field to be package-private, as it is here.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMUserHelper(PurchaseProposeService instance, UserHelper mUserHelper) {
    // Same direct-assignment pattern for the UserHelper used in the premium check.
    instance.mUserHelper = mUserHelper;
  }
}
