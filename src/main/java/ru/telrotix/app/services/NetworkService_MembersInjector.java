/*
 * Sets the RequestManager and Gson fields of a NetworkService, which its request handlers need
 * before any of them can run. injectMembers draws one value from each provider given at
 * construction. The static methods assign a single field from a value already in hand, and create
 * wraps the constructor.
 */
package ru.telrotix.app.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.RequestManager;

public final class NetworkService_MembersInjector implements MembersInjector<NetworkService> {
  private final Provider<RequestManager> mRequestManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public NetworkService_MembersInjector(
      Provider<RequestManager> mRequestManagerProvider, Provider<Gson> mGsonProvider) {
    this.mRequestManagerProvider = mRequestManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<NetworkService> create(
      Provider<RequestManager> mRequestManagerProvider, Provider<Gson> mGsonProvider) {
    return new NetworkService_MembersInjector(mRequestManagerProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(NetworkService instance) {
    // The order of these two assignments does not matter, but both must be done before the service
    // submits any request.
    instance.mRequestManager = mRequestManagerProvider.get();
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMRequestManager(
      NetworkService instance, RequestManager mRequestManager) {
    instance.mRequestManager = mRequestManager;
  }

  public static void injectMGson(NetworkService instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
