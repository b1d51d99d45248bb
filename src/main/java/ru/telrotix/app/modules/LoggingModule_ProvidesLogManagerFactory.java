/*
 * Dagger Factory for LoggingManager. get() fetches the Application from its provider and passes
 * it, with the held LoggingModule, to the static providesLogManager, which calls the module method
 * and checks the result for null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class LoggingModule_ProvidesLogManagerFactory implements Factory<LoggingManager> {
  private final LoggingModule module;

  private final Provider<Application> applicationProvider;

  public LoggingModule_ProvidesLogManagerFactory(LoggingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoggingManager get() {
    // The factory stores no LoggingManager, so each call runs the module method again.
    return providesLogManager(module, applicationProvider.get());
  }

  public static LoggingModule_ProvidesLogManagerFactory create(LoggingModule module, Provider<Application> applicationProvider) {
    return new LoggingModule_ProvidesLogManagerFactory(module, applicationProvider);
  }

  public static LoggingManager providesLogManager(LoggingModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if providesLogManager returns null.
    return Preconditions.checkNotNullFromProvides(module.providesLogManager(application));
  }
}
