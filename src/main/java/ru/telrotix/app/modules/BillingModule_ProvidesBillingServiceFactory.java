/*
 * Dagger Factory for BillingService. get() takes the Application from its provider and passes it,
 * with the held BillingModule, to the static providesBillingService, which invokes the module
 * method and checks the result for null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.BillingService;

public final class BillingModule_ProvidesBillingServiceFactory implements Factory<BillingService> {
  private final BillingModule module;

  private final Provider<Application> applicationProvider;

  public BillingModule_ProvidesBillingServiceFactory(BillingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingService get() {
    // Each call runs the module method again, because the factory itself holds no BillingService.
    return providesBillingService(module, applicationProvider.get());
  }

  public static BillingModule_ProvidesBillingServiceFactory create(BillingModule module, Provider<Application> applicationProvider) {
    return new BillingModule_ProvidesBillingServiceFactory(module, applicationProvider);
  }

  public static BillingService providesBillingService(BillingModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when providesBillingService returns
    // null, so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesBillingService(application));
  }
}
