/*
 * Dagger Factory for CommentService. get() takes a LibraryContext from its provider and passes it,
 * with the held NetworkModule, to the static providesCommentService, which calls the module method
 * and fails on null.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.shared.service.CommentService;

public final class NetworkModule_ProvidesCommentServiceFactory implements Factory<CommentService> {
  private final NetworkModule module;

  /**
   * Supplies a LibraryContext, the type that NetworkModule_ProvidesServiceFactoryFactory produces,
   * rather than the Application itself.
   */
  private final Provider<LibraryContext> libraryContextProvider;

  public NetworkModule_ProvidesCommentServiceFactory(NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    this.module = module;
    this.libraryContextProvider = libraryContextProvider;
  }

  @Override
  public CommentService get() {
    return providesCommentService(module, libraryContextProvider.get());
  }

  public static NetworkModule_ProvidesCommentServiceFactory create(NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    return new NetworkModule_ProvidesCommentServiceFactory(module, libraryContextProvider);
  }

  public static CommentService providesCommentService(NetworkModule module, LibraryContext context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesCommentService(context));
  }
}
