/*
 * Dagger factory that produces a RequestManager by handing the Application from its provider to
 * the module's providesRequestManager. Each get() repeats both the provider lookup and the module
 * call, because this class keeps no instance. It refuses a null result with a
 * NullPointerException, since the provides method is not nullable.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telrotix.app.managers.RequestManager;

public final class NetworkModule_ProvidesRequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesRequestManagerFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    RequestManager provided = module.providesRequestManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestManager> create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesRequestManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link NetworkModule#providesRequestManager(Application)}. */
  public static RequestManager proxyProvidesRequestManager(NetworkModule instance, Application application) {
    // Returns whatever the module gives, null included, without get()'s check.
    return instance.providesRequestManager(application);
  }
}
