/*
 * Dagger members injector for BillingDialogFragment. It keeps one Provider for each of the five
 * dependencies. When injectMembers runs, it takes a value from each provider and writes it
 * straight into the fragment's matching field. The constructor and the static create factory only
 * store the providers, so nothing is resolved until injection time. Each static inject method sets
 * a single field and can also be called on its own.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.ReceiptStore;

public final class BillingDialogFragment_MembersInjector implements MembersInjector<BillingDialogFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<BillingService> mBillingServiceProvider;

  private final Provider<AdsService> mAdsServiceProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<AdvertiseStore> mAdvertiseStoreProvider;

  public BillingDialogFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider, Provider<BillingService> mBillingServiceProvider, Provider<AdsService> mAdsServiceProvider, Provider<ReceiptStore> mReceiptStoreProvider, Provider<AdvertiseStore> mAdvertiseStoreProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mBillingServiceProvider = mBillingServiceProvider;
    this.mAdsServiceProvider = mAdsServiceProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mAdvertiseStoreProvider = mAdvertiseStoreProvider;
  }

  /**
   * Does the same as the constructor: the five providers are stored exactly as passed, with no
   * checks.
   */
  public static MembersInjector<BillingDialogFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<BillingService> mBillingServiceProvider, Provider<AdsService> mAdsServiceProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<AdvertiseStore> mAdvertiseStoreProvider) {
    return new BillingDialogFragment_MembersInjector(mLoggingManagerProvider, mBillingServiceProvider, mAdsServiceProvider, mReceiptStoreProvider, mAdvertiseStoreProvider);
  }

  @Override
  public void injectMembers(BillingDialogFragment instance) {
    // Values are fetched now, on each injectMembers call, rather than when the injector was built.
    // The fields are filled in the order written here, starting with the logging manager.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMBillingService(instance, mBillingServiceProvider.get());
    injectMAdsService(instance, mAdsServiceProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMAdvertiseStore(instance, mAdvertiseStoreProvider.get());
  }

  public static void injectMLoggingManager(BillingDialogFragment instance,
      LoggingManager mLoggingManager) {
    // The logging manager is assigned here on the fragment directly, while the other injectors in
    // this package set it through BaseFragment_MembersInjector.
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMBillingService(BillingDialogFragment instance,
      BillingService mBillingService) {
    instance.mBillingService = mBillingService;
  }

  public static void injectMAdsService(BillingDialogFragment instance, AdsService mAdsService) {
    instance.mAdsService = mAdsService;
  }

  public static void injectMReceiptStore(BillingDialogFragment instance,
      ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMAdvertiseStore(BillingDialogFragment instance,
      AdvertiseStore mAdvertiseStore) {
    instance.mAdvertiseStore = mAdvertiseStore;
  }
}
