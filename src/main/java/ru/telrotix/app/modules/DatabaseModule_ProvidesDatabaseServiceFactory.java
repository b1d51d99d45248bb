/*
 * Dagger Factory for DatabaseService. get() pulls the Application from its provider and hands it,
 * with the held DatabaseModule, to the static providesDatabaseService, which runs the module
 * method and refuses a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.DatabaseService;

public final class DatabaseModule_ProvidesDatabaseServiceFactory implements Factory<DatabaseService> {
  private final DatabaseModule module;

  /**
   * Resolved on each get() rather than in the constructor, so constructing this factory does not
   * touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesDatabaseServiceFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseService get() {
    return providesDatabaseService(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseServiceFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesDatabaseServiceFactory(module, applicationProvider);
  }

  public static DatabaseService providesDatabaseService(DatabaseModule module, Application application) {
    // A null from providesDatabaseService makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDatabaseService(application));
  }
}
