/*
 * Dagger Factory for FeedService. get() obtains a Retrofit from its provider and hands it, with
 * the held NetworkModule, to the static providesFeedService, which calls the module method and
 * checks for null.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telrotix.app.services.FeedService;

public final class NetworkModule_ProvidesFeedServiceFactory implements Factory<FeedService> {
  private final NetworkModule module;

  /**
   * Retrofit is the type that NetworkModule_ProvidesRetrofitFactory builds from an OkHttpClient
   * and a Gson.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFeedServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedService get() {
    return providesFeedService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFeedServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFeedServiceFactory(module, retrofitProvider);
  }

  public static FeedService providesFeedService(NetworkModule module, Retrofit retrofit) {
    // A null from providesFeedService makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesFeedService(retrofit));
  }
}
