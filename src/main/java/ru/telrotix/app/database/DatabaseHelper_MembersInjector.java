/*
 * Fills DatabaseHelper's mSharedPreferences field for Dagger members injection. injectMembers
 * takes a value from the held Provider on each call and assigns it through the static helper. That
 * helper can write the field directly because the field is package-private and this class shares
 * its package.
 */
package ru.telrotix.app.database;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseHelper_MembersInjector implements MembersInjector<DatabaseHelper> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DatabaseHelper_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DatabaseHelper> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DatabaseHelper_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DatabaseHelper instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(
      DatabaseHelper instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
