/*
 * Dagger members injector that assigns ReviewService's SharedPreferences field from a Provider.
 */
package ru.telrotix.app.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewService_MembersInjector implements MembersInjector<ReviewService> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ReviewService_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ReviewService> create(
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ReviewService_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ReviewService instance) {
    // Runs from the inject call in the ReviewService constructor, before that constructor reads
    // mSharedPreferences.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(ReviewService instance,
      SharedPreferences mSharedPreferences) {
    // A direct assignment, which needs the field to be package-private in the same package.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
