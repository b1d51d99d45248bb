/*
 * Supplies FilterStore to the graph. get() fetches the Application through the provider and passes
 * it, with the stored StoreModule, to the static providesFilterStore. That helper invokes the
 * module and rejects null with an exception.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.stores.FilterStore;

public final class StoreModule_ProvidesFilterStoreFactory implements Factory<FilterStore> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvidesFilterStoreFactory(
      StoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FilterStore get() {
    // Nothing is cached in this class, so every call reaches the module method again.
    return providesFilterStore(module, applicationProvider.get());
  }

  public static StoreModule_ProvidesFilterStoreFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvidesFilterStoreFactory(module, applicationProvider);
  }

  public static FilterStore providesFilterStore(StoreModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFilterStore(app));
  }
}
