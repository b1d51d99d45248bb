/*
 * Dagger Factory for UserHelper. get() obtains the Application from its provider and hands it,
 * with the held ApplicationModule, to the static providesUserHelper, which calls the module method
 * and fails on null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;

public final class ApplicationModule_ProvidesUserHelperFactory implements Factory<UserHelper> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesUserHelperFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserHelper get() {
    // The factory keeps no instance, so every call produces a fresh UserHelper from the module.
    return providesUserHelper(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesUserHelperFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesUserHelperFactory(module, applicationProvider);
  }

  public static UserHelper providesUserHelper(ApplicationModule module, Application application) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at creation
    // time.
    return Preconditions.checkNotNullFromProvides(module.providesUserHelper(application));
  }
}
