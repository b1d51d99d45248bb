/*
 * Sets a LikeClickListener's logging manager and recipe service from two providers held since
 * construction. injectMembers pulls one value from each provider per call, logging manager first,
 * and passes it to a static setter. The static setters can also be called with values obtained
 * some other way. They write the listener's fields directly, so those fields must stay visible
 * within this package.
 */
package ru.telrotix.app.listeners;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.RecipeService;

public final class LikeClickListener_MembersInjector implements MembersInjector<LikeClickListener> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<RecipeService> mRecipeServiceProvider;

  public LikeClickListener_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<RecipeService> mRecipeServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mRecipeServiceProvider = mRecipeServiceProvider;
  }

  public static MembersInjector<LikeClickListener> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<RecipeService> mRecipeServiceProvider) {
    return new LikeClickListener_MembersInjector(mLoggingManagerProvider, mRecipeServiceProvider);
  }

  @Override
  public void injectMembers(LikeClickListener instance) {
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMRecipeService(instance, mRecipeServiceProvider.get());
  }

  public static void injectMLoggingManager(LikeClickListener instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMRecipeService(LikeClickListener instance, RecipeService mRecipeService) {
    instance.mRecipeService = mRecipeService;
  }
}
