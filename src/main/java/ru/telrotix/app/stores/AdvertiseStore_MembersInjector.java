/*
 * Fills the four injectable fields of an AdvertiseStore from providers kept since construction.
 * The static create method and the constructor do the same thing. injectMembers calls get() on
 * each provider once per call and passes each value to a matching static setter, which assigns the
 * field directly. The setters need package access to those fields, so this class sits in the same
 * package. Each setter can also be called on its own to set one field.
 */
package ru.telrotix.app.stores;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.UserService;

public final class AdvertiseStore_MembersInjector implements MembersInjector<AdvertiseStore> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public AdvertiseStore_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider, Provider<SharedPreferences> mSharedPreferencesProvider, Provider<UserService> mUserServiceProvider, Provider<UserHelper> mUserHelperProvider) {  
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<AdvertiseStore> create(Provider<LoggingManager> mLoggingManagerProvider, Provider<SharedPreferences> mSharedPreferencesProvider, Provider<UserService> mUserServiceProvider, Provider<UserHelper> mUserHelperProvider) {  
      return new AdvertiseStore_MembersInjector(mLoggingManagerProvider, mSharedPreferencesProvider, mUserServiceProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(AdvertiseStore instance) {  
    // Fields are filled in a fixed order: logging manager, shared preferences, user service, then
    // user helper. A provider that throws leaves the later fields unset.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMLoggingManager(AdvertiseStore instance, LoggingManager mLoggingManager) {  
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMSharedPreferences(AdvertiseStore instance, SharedPreferences mSharedPreferences) {  
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMUserService(AdvertiseStore instance, UserService mUserService) {  
    instance.mUserService = mUserService;
  }

  public static void injectMUserHelper(AdvertiseStore instance, UserHelper mUserHelper) {  
    instance.mUserHelper = mUserHelper;
  }
}
