/*
 * Dagger Factory for DatabaseHelper. get() reads the Application from its provider and passes it,
 * with the held DatabaseModule, to the static providesDatabaseHelper, which calls the module
 * method and checks the result for null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.database.DatabaseHelper;

public final class DatabaseModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesDatabaseHelperFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    // No instance is kept here, so each call constructs a new DatabaseHelper through the module.
    return providesDatabaseHelper(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseHelperFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesDatabaseHelperFactory(module, applicationProvider);
  }

  public static DatabaseHelper providesDatabaseHelper(DatabaseModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDatabaseHelper(application));
  }
}
