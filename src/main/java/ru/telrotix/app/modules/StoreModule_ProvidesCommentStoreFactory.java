/*
 * Creates CommentStore instances on demand. get() pulls the Application from its provider and
 * hands it, with the held StoreModule, to the static providesCommentStore. That helper calls the
 * module method and throws when it returns null.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.app.stores.CommentStore;

public final class StoreModule_ProvidesCommentStoreFactory implements Factory<CommentStore> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvidesCommentStoreFactory(
      StoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentStore get() {
    return providesCommentStore(module, applicationProvider.get());
  }

  public static StoreModule_ProvidesCommentStoreFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvidesCommentStoreFactory(module, applicationProvider);
  }

  public static CommentStore providesCommentStore(StoreModule instance, Application app) {
    // The null check turns a module bug into an immediate exception instead of a later null
    // dereference in a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCommentStore(app));
  }
}
