/*
 * Dagger Factory for OkHttpClient. get() obtains a UserService from its provider and passes it,
 * with the held NetworkModule, to the static providesOkHttpClient, which builds the client through
 * the module and rejects null.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.telrotix.shared.service.UserService;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The client depends on UserService, and NetworkModule_ProvidesRetrofitFactory in turn takes an
   * OkHttpClient, so UserService sits at the start of that chain.
   */
  private final Provider<UserService> userServiceProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, userServiceProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module, Provider<UserService> userServiceProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, userServiceProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule module, UserService service) {
    // checkNotNullFromProvides throws a NullPointerException on a null client.
    return Preconditions.checkNotNullFromProvides(module.providesOkHttpClient(service));
  }
}
