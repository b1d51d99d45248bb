/*
 * Produces ReceiptStore values for injection. get() obtains the Application from its provider and
 * forwards it with the kept StoreModule to the static providesReceiptStore. That helper calls the
 * module and throws if the store comes back null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.stores.ReceiptStore;

public final class StoreModule_ProvidesReceiptStoreFactory implements Factory<ReceiptStore> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvidesReceiptStoreFactory(
      StoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiptStore get() {
    return providesReceiptStore(module, applicationProvider.get());
  }

  public static StoreModule_ProvidesReceiptStoreFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvidesReceiptStoreFactory(module, applicationProvider);
  }

  public static ReceiptStore providesReceiptStore(StoreModule instance, Application app) {
    // Callers of this static helper get the same null guarantee as callers of get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesReceiptStore(app));
  }
}
