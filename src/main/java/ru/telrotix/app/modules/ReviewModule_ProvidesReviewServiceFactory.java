/*
 * Lets the injection graph build a ReviewService. get() reads the Application from its provider
 * and passes it, with the held ReviewModule, to the static providesReviewService. That helper runs
 * the module method and throws on a null result.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.services.ReviewService;

public final class ReviewModule_ProvidesReviewServiceFactory implements Factory<ReviewService> {
  private final ReviewModule module;

  private final Provider<Application> applicationProvider;

  public ReviewModule_ProvidesReviewServiceFactory(
      ReviewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReviewService get() {
    // Each call runs the module method again; this factory keeps no instance of its own between
    // calls.
    return providesReviewService(module, applicationProvider.get());
  }

  public static ReviewModule_ProvidesReviewServiceFactory create(
      ReviewModule module, Provider<Application> applicationProvider) {
    return new ReviewModule_ProvidesReviewServiceFactory(module, applicationProvider);
  }

  public static ReviewService providesReviewService(ReviewModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesReviewService(app));
  }
}
