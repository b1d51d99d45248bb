/*
 * Dagger Factory for AppLinkService. get() reads the Application from its provider and passes it,
 * with the held ApplicationModule, to the static providesAppLinkService, which runs the module
 * method and rejects a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.AppLinkService;

public final class ApplicationModule_ProvidesAppLinkServiceFactory implements Factory<AppLinkService> {
  private final ApplicationModule module;

  /**
   * Read anew on each get() rather than in the constructor, so building the factory does not yet
   * touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAppLinkServiceFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppLinkService get() {
    return providesAppLinkService(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesAppLinkServiceFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAppLinkServiceFactory(module, applicationProvider);
  }

  public static AppLinkService providesAppLinkService(ApplicationModule module, Application application) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.providesAppLinkService(application));
  }
}
