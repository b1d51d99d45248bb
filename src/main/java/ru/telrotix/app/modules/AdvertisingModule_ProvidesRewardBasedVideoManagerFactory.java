/*
 * Dagger factory that produces a RewardedVideoManager by passing the Application from its provider
 * to the module's providesRewardBasedVideoManager. No instance is kept, so every get() builds
 * through the module again. A null result throws a NullPointerException, since the provides method
 * is not declared nullable.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telrotix.app.managers.RewardedVideoManager;

public final class AdvertisingModule_ProvidesRewardBasedVideoManagerFactory implements Factory<RewardedVideoManager> {
  private final AdvertisingModule module;

  private final Provider<Application> applicationProvider;

  public AdvertisingModule_ProvidesRewardBasedVideoManagerFactory(AdvertisingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RewardedVideoManager get() {
    RewardedVideoManager provided = module.providesRewardBasedVideoManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RewardedVideoManager> create(AdvertisingModule module, Provider<Application> applicationProvider) {
    return new AdvertisingModule_ProvidesRewardBasedVideoManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AdvertisingModule#providesRewardBasedVideoManager(Application)}. */
  public static RewardedVideoManager proxyProvidesRewardBasedVideoManager(AdvertisingModule instance, Application application) {
    // Returns the module's result as it is, without the null check done in get().
    return instance.providesRewardBasedVideoManager(application);
  }
}
