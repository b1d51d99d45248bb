/*
 * Dagger Factory for AdsService. get() pulls the Application from its provider and hands it, with
 * the held AdvertisingModule, to the static providesAdsService, which calls the module method and
 * checks the result for null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.AdsService;

public final class AdvertisingModule_ProvidesAdsServiceFactory implements Factory<AdsService> {
  private final AdvertisingModule module;

  private final Provider<Application> applicationProvider;

  public AdvertisingModule_ProvidesAdsServiceFactory(AdvertisingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdsService get() {
    // Nothing is cached here, so each get() call runs the module method and yields a new
    // AdsService.
    return providesAdsService(module, applicationProvider.get());
  }

  public static AdvertisingModule_ProvidesAdsServiceFactory create(AdvertisingModule module, Provider<Application> applicationProvider) {
    return new AdvertisingModule_ProvidesAdsServiceFactory(module, applicationProvider);
  }

  public static AdsService providesAdsService(AdvertisingModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails at creation rather than later at an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesAdsService(application));
  }
}
