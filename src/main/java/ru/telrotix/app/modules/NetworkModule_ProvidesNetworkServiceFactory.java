/*
 * Dagger factory that produces a NetworkService by passing the Application from its provider to
 * the module's providesNetworkService. Nothing is cached here, so each get() fetches the
 * Application and calls the module again. A null return throws a NullPointerException because that
 * provides method is not nullable.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telrotix.app.services.NetworkService;

public final class NetworkModule_ProvidesNetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesNetworkServiceFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkService get() {
    NetworkService provided = module.providesNetworkService(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkService> create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesNetworkServiceFactory(module, applicationProvider);
  }

  /** Proxies {@link NetworkModule#providesNetworkService(Application)}. */
  public static NetworkService proxyProvidesNetworkService(NetworkModule instance, Application application) {
    // Calls the module directly; this path does not apply the null check that get() does.
    return instance.providesNetworkService(application);
  }
}
