/*
 * Fills the shared preferences field of a CommentStore: injectMembers calls get() and hands the
 * result to the static setter, which writes the package-visible field directly. CommentStore reads
 * this field in its constructor, so injection has to happen first.
 */
package ru.telrotix.app.stores;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentStore_MembersInjector implements MembersInjector<CommentStore> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public CommentStore_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider) {  
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<CommentStore> create(Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new CommentStore_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CommentStore instance) {  
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(CommentStore instance, SharedPreferences mSharedPreferences) {  
    instance.mSharedPreferences = mSharedPreferences;
  }
}
