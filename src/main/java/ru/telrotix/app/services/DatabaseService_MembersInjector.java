/*
 * Dagger members injector that fills DatabaseService's one @Inject field with a DatabaseHelper
 * taken from a Provider.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.database.DatabaseHelper;

public final class DatabaseService_MembersInjector implements MembersInjector<DatabaseService> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  public DatabaseService_MembersInjector(Provider<DatabaseHelper> mDatabaseHelperProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  public static MembersInjector<DatabaseService> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    return new DatabaseService_MembersInjector(mDatabaseHelperProvider);
  }

  @Override
  public void injectMembers(DatabaseService instance) {
    // A fresh get() runs on every injection; whether it returns a shared helper depends on how the
    // binding is scoped.
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
  }

  public static void injectMDatabaseHelper(DatabaseService instance,
      DatabaseHelper mDatabaseHelper) {
    // A direct assignment, which works only because the field is package-private and this class
    // shares its package.
    instance.mDatabaseHelper = mDatabaseHelper;
  }
}
