/*
 * Implements Dagger's Factory for the module's providesApplication. Both get and the static
 * providesApplication call the module and fail on a null result through checkNotNullFromProvides.
 * create only wraps a module.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesApplication());
  }
}
