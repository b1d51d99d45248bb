/*
 * Dagger Factory for SynchronizationService. get() fetches the Application from its provider and
 * hands it, with the held NetworkModule, to the static providesSynchronizationService, which runs
 * the module method and fails on null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.SynchronizationService;

public final class NetworkModule_ProvidesSynchronizationServiceFactory implements Factory<SynchronizationService> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesSynchronizationServiceFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SynchronizationService get() {
    // No instance is stored here, so each call creates a new SynchronizationService through the
    // module.
    return providesSynchronizationService(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesSynchronizationServiceFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesSynchronizationServiceFactory(module, applicationProvider);
  }

  public static SynchronizationService providesSynchronizationService(NetworkModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when providesSynchronizationService
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.providesSynchronizationService(application));
  }
}
