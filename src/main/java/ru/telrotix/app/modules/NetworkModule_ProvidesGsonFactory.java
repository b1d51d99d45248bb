/*
 * Dagger factory that gets the Gson from NetworkModule.providesGson each time get() is called. The
 * static providesGson wraps the module call in checkNotNullFromProvides, so a null result fails at
 * once with an exception instead of being handed on.
 */
package ru.telrotix.app.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesGson());
  }
}
