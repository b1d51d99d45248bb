/*
 * Builds AdvertiseStore instances for the injection graph. get() asks the application provider for
 * its current value and forwards it, together with the held StoreModule, to the static
 * providesAdvertiseStore. That helper delegates to the module and refuses a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.stores.AdvertiseStore;

public final class StoreModule_ProvidesAdvertiseStoreFactory
    implements Factory<AdvertiseStore> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvidesAdvertiseStoreFactory(
      StoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertiseStore get() {
    // A new Application lookup and module call happen on every get(); any sharing of the store
    // comes from scope, not from here.
    return providesAdvertiseStore(module, applicationProvider.get());
  }

  public static StoreModule_ProvidesAdvertiseStoreFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvidesAdvertiseStoreFactory(module, applicationProvider);
  }

  public static AdvertiseStore providesAdvertiseStore(StoreModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAdvertiseStore(app));
  }
}
