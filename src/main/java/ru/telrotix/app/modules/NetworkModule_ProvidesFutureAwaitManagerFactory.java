/*
 * Dagger factory for a FutureAwaitManager. Because providesFutureAwaitManager takes no arguments,
 * only the module is held. Every get() calls the module again and throws a NullPointerException if
 * it returns null.
 */
package ru.telrotix.app.modules;

import dagger.internal.Factory;

import ru.telrotix.app.managers.FutureAwaitManager;

public final class NetworkModule_ProvidesFutureAwaitManagerFactory implements Factory<FutureAwaitManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidesFutureAwaitManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FutureAwaitManager get() {
    FutureAwaitManager provided = module.providesFutureAwaitManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FutureAwaitManager> create(NetworkModule module) {
    return new NetworkModule_ProvidesFutureAwaitManagerFactory(module);
  }

  /** Proxies {@link NetworkModule#providesFutureAwaitManager()}. */
  public static FutureAwaitManager proxyProvidesFutureAwaitManager(NetworkModule instance) {
    // Unlike get(), this passes a null result straight through.
    return instance.providesFutureAwaitManager();
  }
}
