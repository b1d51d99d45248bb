/*
 * Dagger Factory for LibraryContext. get() takes the Application from its provider and passes it,
 * with the held NetworkModule, to the static providesServiceFactory, which calls the module method
 * and rejects a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.shared.di.LibraryContext;

public final class NetworkModule_ProvidesServiceFactoryFactory implements Factory<LibraryContext> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesServiceFactoryFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LibraryContext get() {
    // The method is named providesServiceFactory, yet its result is a LibraryContext, the input
    // that the comment and recipe factories take.
    return providesServiceFactory(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesServiceFactoryFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesServiceFactoryFactory(module, applicationProvider);
  }

  public static LibraryContext providesServiceFactory(NetworkModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesServiceFactory(application));
  }
}
