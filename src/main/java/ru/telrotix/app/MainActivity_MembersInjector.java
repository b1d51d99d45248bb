/*
 * Fills MainActivity's nine @Inject fields, mostly services plus a logging manager and the receipt
 * store, from providers the component supplies. Unlike the application's injector, it calls get()
 * on every provider inside injectMembers, so each dependency is obtained at that moment and in the
 * fixed order listed there, rather than on first use. Each static inject method writes one field
 * of the activity directly, which requires those fields to be visible from this package. Whether
 * two injections receive the same instance depends on how each provider is scoped in the
 * component.
 */
package ru.telrotix.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.AppLinkService;
import ru.telrotix.app.services.BillingService;
import ru.telrotix.app.services.ReviewService;
import ru.telrotix.app.services.StoreService;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.service.UserService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ReviewService> mReviewServiceProvider;

  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<BillingService> mBillingServiceProvider;

  private final Provider<AppLinkService> mAppLinkServiceProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<AdsService> mAdsServiceProvider;

  private final Provider<StoreService> mStoreServiceProvider;

  private final Provider<SynchronizationService> mSynchronizationServiceProvider;

  /**
   * Parameter order must match create and the component's call. All nine are Provider types of
   * distinct classes, so swapping two would not compile, but a new dependency has to be added in
   * both places at the same position.
   */
  public MainActivity_MembersInjector(Provider<ReviewService> mReviewServiceProvider,
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<BillingService> mBillingServiceProvider,
      Provider<AppLinkService> mAppLinkServiceProvider,
      Provider<UserService> mUserServiceProvider, Provider<AdsService> mAdsServiceProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<SynchronizationService> mSynchronizationServiceProvider) {
    this.mReviewServiceProvider = mReviewServiceProvider;
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mBillingServiceProvider = mBillingServiceProvider;
    this.mAppLinkServiceProvider = mAppLinkServiceProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mAdsServiceProvider = mAdsServiceProvider;
    this.mStoreServiceProvider = mStoreServiceProvider;
    this.mSynchronizationServiceProvider = mSynchronizationServiceProvider;
  }

  /**
   * Static factory taking the same nine providers in the same order; it only forwards them to the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<ReviewService> mReviewServiceProvider,
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<BillingService> mBillingServiceProvider,
      Provider<AppLinkService> mAppLinkServiceProvider,
      Provider<UserService> mUserServiceProvider, Provider<AdsService> mAdsServiceProvider,
      Provider<StoreService> mStoreServiceProvider,
      Provider<SynchronizationService> mSynchronizationServiceProvider) {
    return new MainActivity_MembersInjector(mReviewServiceProvider, mLoggingManagerProvider, mReceiptStoreProvider, mBillingServiceProvider, mAppLinkServiceProvider, mUserServiceProvider, mAdsServiceProvider, mStoreServiceProvider, mSynchronizationServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs during injection, so a provider that throws ends injectMembers and leaves
    // the later fields unset; ReviewService is obtained first and SynchronizationService last.
    injectMReviewService(instance, mReviewServiceProvider.get());
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMBillingService(instance, mBillingServiceProvider.get());
    injectMAppLinkService(instance, mAppLinkServiceProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMAdsService(instance, mAdsServiceProvider.get());
    injectMStoreService(instance, mStoreServiceProvider.get());
    injectMSynchronizationService(instance, mSynchronizationServiceProvider.get());
  }

  /**
   * Sets the field to exactly the instance passed, bypassing the provider; the eight methods below
   * do the same for their own field.
   */
  public static void injectMReviewService(MainActivity instance, ReviewService mReviewService) {
    instance.mReviewService = mReviewService;
  }

  public static void injectMLoggingManager(MainActivity instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMReceiptStore(MainActivity instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMBillingService(MainActivity instance, BillingService mBillingService) {
    instance.mBillingService = mBillingService;
  }

  public static void injectMAppLinkService(MainActivity instance, AppLinkService mAppLinkService) {
    instance.mAppLinkService = mAppLinkService;
  }

  /**
   * UserService comes from the shared package rather than the app's services package, but it is
   * injected the same way.
   */
  public static void injectMUserService(MainActivity instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMAdsService(MainActivity instance, AdsService mAdsService) {
    instance.mAdsService = mAdsService;
  }

  public static void injectMStoreService(MainActivity instance, StoreService mStoreService) {
    instance.mStoreService = mStoreService;
  }

  public static void injectMSynchronizationService(MainActivity instance,
      SynchronizationService mSynchronizationService) {
    instance.mSynchronizationService = mSynchronizationService;
  }
}
