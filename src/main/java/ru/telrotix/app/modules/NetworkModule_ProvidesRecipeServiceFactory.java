/*
 * Dagger Factory for RecipeService. get() reads a LibraryContext from its provider and hands it,
 * with the held NetworkModule, to the static providesRecipeService, which calls the module method
 * and refuses null.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.shared.service.RecipeService;

public final class NetworkModule_ProvidesRecipeServiceFactory implements Factory<RecipeService> {
  private final NetworkModule module;

  private final Provider<LibraryContext> libraryContextProvider;

  public NetworkModule_ProvidesRecipeServiceFactory(NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    this.module = module;
    this.libraryContextProvider = libraryContextProvider;
  }

  @Override
  public RecipeService get() {
    // Each call runs the module method again, because this class keeps no RecipeService.
    return providesRecipeService(module, libraryContextProvider.get());
  }

  public static NetworkModule_ProvidesRecipeServiceFactory create(NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    return new NetworkModule_ProvidesRecipeServiceFactory(module, libraryContextProvider);
  }

  public static RecipeService providesRecipeService(NetworkModule module, LibraryContext context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesRecipeService(context));
  }
}
