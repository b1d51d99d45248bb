/*
 * Dagger Factory for StoreService. get() takes the Application from its provider and passes it,
 * with the held DatabaseModule, to the static providesStoreService, which calls the module method
 * and rejects null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.StoreService;

public final class DatabaseModule_ProvidesStoreServiceFactory implements Factory<StoreService> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesStoreServiceFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoreService get() {
    // Every call yields a new StoreService, which matches the per-injection lifetime of the
    // unscoped module method.
    return providesStoreService(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvidesStoreServiceFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesStoreServiceFactory(module, applicationProvider);
  }

  public static StoreService providesStoreService(DatabaseModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.providesStoreService(application));
  }
}
