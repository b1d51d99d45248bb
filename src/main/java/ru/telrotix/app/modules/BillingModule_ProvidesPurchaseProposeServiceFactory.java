/*
 * Dagger Factory for PurchaseProposeService. get() fetches the Application from its provider and
 * hands it, with the held BillingModule, to the static providesPurchaseProposeService, which calls
 * the module method and rejects a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.PurchaseProposeService;

public final class BillingModule_ProvidesPurchaseProposeServiceFactory implements Factory<PurchaseProposeService> {
  private final BillingModule module;

  /**
   * Queried on every get() call, not in the constructor, so building the factory does not yet
   * touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public BillingModule_ProvidesPurchaseProposeServiceFactory(BillingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseProposeService get() {
    return providesPurchaseProposeService(module, applicationProvider.get());
  }

  public static BillingModule_ProvidesPurchaseProposeServiceFactory create(BillingModule module, Provider<Application> applicationProvider) {
    return new BillingModule_ProvidesPurchaseProposeServiceFactory(module, applicationProvider);
  }

  public static PurchaseProposeService providesPurchaseProposeService(BillingModule module, Application application) {
    // A null returned by the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesPurchaseProposeService(application));
  }
}
