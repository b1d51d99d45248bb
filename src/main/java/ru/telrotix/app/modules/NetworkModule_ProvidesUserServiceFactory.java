/*
 * Supplies UserService objects to the injection graph. Each get() takes a LibraryContext from its
 * provider and passes it, with the held NetworkModule, to the static providesUserService. That
 * helper calls the module method and checks the result.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.shared.service.UserService;

public final class NetworkModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<LibraryContext> libraryContextProvider;

  public NetworkModule_ProvidesUserServiceFactory(
      NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    this.module = module;
    this.libraryContextProvider = libraryContextProvider;
  }

  @Override
  public UserService get() {
    return providesUserService(module, libraryContextProvider.get());
  }

  public static NetworkModule_ProvidesUserServiceFactory create(
      NetworkModule module, Provider<LibraryContext> libraryContextProvider) {
    return new NetworkModule_ProvidesUserServiceFactory(module, libraryContextProvider);
  }

  public static UserService providesUserService(
      NetworkModule instance, LibraryContext libraryContext) {
    // checkNotNullFromProvides throws if the module method returned null, so consumers never
    // receive a null UserService.
    return Preconditions.checkNotNullFromProvides(
        instance.providesUserService(libraryContext));
  }
}
