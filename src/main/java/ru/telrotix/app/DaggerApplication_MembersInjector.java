/*
 * Fills DaggerApplication's three @Inject fields from providers that the component hands in. Each
 * provider is wrapped in DoubleCheck.lazy, so injection creates nothing: the first get() on a
 * field calls the provider, and every later get() on that Lazy returns the same instance. The
 * static inject methods write one field each, which is why the application's fields are
 * package-private in this same package.
 */
package ru.telrotix.app;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.SynchronizationService;

public final class DaggerApplication_MembersInjector implements MembersInjector<DaggerApplication> {
  private final Provider<SynchronizationService> mSynchronizationServiceProvider;

  private final Provider<StoreService> mStoreServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public DaggerApplication_MembersInjector(
      Provider<SynchronizationService> mSynchronizationServiceProvider,
      Provider<StoreService> mStoreServiceProvider, Provider<UserHelper> mUserHelperProvider) {
    this.mSynchronizationServiceProvider = mSynchronizationServiceProvider;
    this.mStoreServiceProvider = mStoreServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<DaggerApplication> create(
      Provider<SynchronizationService> mSynchronizationServiceProvider,
      Provider<StoreService> mStoreServiceProvider, Provider<UserHelper> mUserHelperProvider) {
    return new DaggerApplication_MembersInjector(mSynchronizationServiceProvider, mStoreServiceProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(DaggerApplication instance) {
    // Each call makes fresh Lazy wrappers, so injecting twice gives the application new wrappers
    // that will each call the provider again on first use.
    injectMSynchronizationService(instance, DoubleCheck.lazy(mSynchronizationServiceProvider));
    injectMStoreService(instance, DoubleCheck.lazy(mStoreServiceProvider));
    injectMUserHelper(instance, DoubleCheck.lazy(mUserHelperProvider));
  }

  /**
   * Writes the field directly with whatever Lazy is passed; no provider is involved.
   */
  public static void injectMSynchronizationService(DaggerApplication instance,
      Lazy<SynchronizationService> mSynchronizationService) {
    instance.mSynchronizationService = mSynchronizationService;
  }

  public static void injectMStoreService(DaggerApplication instance,
      Lazy<StoreService> mStoreService) {
    instance.mStoreService = mStoreService;
  }

  public static void injectMUserHelper(DaggerApplication instance, Lazy<UserHelper> mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
