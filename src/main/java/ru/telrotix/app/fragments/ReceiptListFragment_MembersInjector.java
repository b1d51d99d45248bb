/*
 * Supplies a ReceiptListFragment with its five dependencies through Dagger's MembersInjector
 * contract. The stored providers are resolved only when injectMembers runs. The logging manager
 * goes through the base fragment's injector, and the others through the static helpers below,
 * which assign the fields directly.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

public final class ReceiptListFragment_MembersInjector implements MembersInjector<ReceiptListFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<FilterStore> mFilterStoreProvider;

  private final Provider<AdvertiseStore> mAdvertiseStoreProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public ReceiptListFragment_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<FilterStore> mFilterStoreProvider,
      Provider<AdvertiseStore> mAdvertiseStoreProvider,
      Provider<UserHelper> mUserHelperProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mFilterStoreProvider = mFilterStoreProvider;
    this.mAdvertiseStoreProvider = mAdvertiseStoreProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<ReceiptListFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<FilterStore> mFilterStoreProvider,
      Provider<AdvertiseStore> mAdvertiseStoreProvider,
      Provider<UserHelper> mUserHelperProvider) {
    return new ReceiptListFragment_MembersInjector(mLoggingManagerProvider, mReceiptStoreProvider, mFilterStoreProvider, mAdvertiseStoreProvider, mUserHelperProvider);
  }

  /**
   * Each call gets fresh values from the providers and overwrites all five fields.
   * ReceiptListFragment.onCreate relies on this having finished before it reads mFilterStore.
   */
  @Override
  public void injectMembers(ReceiptListFragment instance) {
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMFilterStore(instance, mFilterStoreProvider.get());
    injectMAdvertiseStore(instance, mAdvertiseStoreProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  /**
   * Direct field assignment with no null check, so a null argument leaves mReceiptStore null for
   * update().
   */
  public static void injectMReceiptStore(
      ReceiptListFragment instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMFilterStore(
      ReceiptListFragment instance, FilterStore mFilterStore) {
    instance.mFilterStore = mFilterStore;
  }

  public static void injectMAdvertiseStore(
      ReceiptListFragment instance, AdvertiseStore mAdvertiseStore) {
    instance.mAdvertiseStore = mAdvertiseStore;
  }

  public static void injectMUserHelper(
      ReceiptListFragment instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
