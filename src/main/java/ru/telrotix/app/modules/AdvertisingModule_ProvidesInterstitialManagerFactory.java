/*
 * Dagger factory that produces an InterstitialManager by calling the module's
 * providesInterstitialManager with the Application from its provider. Each get() fetches the
 * Application again and calls the module method again, with no caching in this class. A null
 * result is rejected with a NullPointerException because the provides method is not marked
 * nullable.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telrotix.app.managers.InterstitialManager;

public final class AdvertisingModule_ProvidesInterstitialManagerFactory implements Factory<InterstitialManager> {
  private final AdvertisingModule module;

  private final Provider<Application> applicationProvider;

  public AdvertisingModule_ProvidesInterstitialManagerFactory(AdvertisingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InterstitialManager get() {
    InterstitialManager provided = module.providesInterstitialManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InterstitialManager> create(AdvertisingModule module, Provider<Application> applicationProvider) {
    return new AdvertisingModule_ProvidesInterstitialManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AdvertisingModule#providesInterstitialManager(Application)}. */
  public static InterstitialManager proxyProvidesInterstitialManager(AdvertisingModule instance, Application application) {
    // Calls the module method directly and skips the null check that get() applies.
    return instance.providesInterstitialManager(application);
  }
}
