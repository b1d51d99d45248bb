/*
 * Supplies a ReceiptDetailFragment with its dependencies through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores one Provider per dependency
 * without resolving any of them. Each injectMembers call then asks every provider for a value and
 * writes it into the matching fragment field. The logging manager goes through the base fragment's
 * injector, and the rest go through the static inject helpers below, which can also be called on
 * their own.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.PurchaseProposeService;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.service.CommentService;
import ru.telrotix.shared.service.UserService;

public final class ReceiptDetailFragment_MembersInjector implements MembersInjector<ReceiptDetailFragment> {
  /**
   * Used only to fill the logging manager field, which the base fragment's injector writes rather
   * than a helper in this class.
   */
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<AdvertiseStore> mAdvertiseStoreProvider;

  private final Provider<CommentStore> mCommentStoreProvider;

  private final Provider<AdsService> mAdsServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  private final Provider<PurchaseProposeService> mPurchaseProposeServiceProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<CommentService> mCommentServiceProvider;

  /**
   * Only keeps the providers; no get() is called here, so nothing is built until injectMembers
   * runs.
   */
  public ReceiptDetailFragment_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<AdvertiseStore> mAdvertiseStoreProvider,
      Provider<CommentStore> mCommentStoreProvider, Provider<AdsService> mAdsServiceProvider,
      Provider<UserHelper> mUserHelperProvider,
      Provider<PurchaseProposeService> mPurchaseProposeServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CommentService> mCommentServiceProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mAdvertiseStoreProvider = mAdvertiseStoreProvider;
    this.mCommentStoreProvider = mCommentStoreProvider;
    this.mAdsServiceProvider = mAdsServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
    this.mPurchaseProposeServiceProvider = mPurchaseProposeServiceProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mCommentServiceProvider = mCommentServiceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; each provider is passed
   * straight through to it.
   */
  public static MembersInjector<ReceiptDetailFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<AdvertiseStore> mAdvertiseStoreProvider,
      Provider<CommentStore> mCommentStoreProvider, Provider<AdsService> mAdsServiceProvider,
      Provider<UserHelper> mUserHelperProvider,
      Provider<PurchaseProposeService> mPurchaseProposeServiceProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CommentService> mCommentServiceProvider) {
    return new ReceiptDetailFragment_MembersInjector(mLoggingManagerProvider, mReceiptStoreProvider, mAdvertiseStoreProvider, mCommentStoreProvider, mAdsServiceProvider, mUserHelperProvider, mPurchaseProposeServiceProvider, mUserServiceProvider, mCommentServiceProvider);
  }

  /**
   * Every get() call runs at injection time, so whether the fragment receives a shared or a new
   * object depends on each provider's scope. Calling this twice on one fragment overwrites all
   * nine fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(ReceiptDetailFragment instance) {
    // The logging manager is written first, through the base fragment's injector, and the
    // fragment's own fields follow in constructor order.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMAdvertiseStore(instance, mAdvertiseStoreProvider.get());
    injectMCommentStore(instance, mCommentStoreProvider.get());
    injectMAdsService(instance, mAdsServiceProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
    injectMPurchaseProposeService(instance, mPurchaseProposeServiceProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMCommentService(instance, mCommentServiceProvider.get());
  }

  /**
   * Each static helper assigns the fragment field directly, with no null check, so a null argument
   * leaves that field null.
   */
  public static void injectMReceiptStore(
      ReceiptDetailFragment instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMAdvertiseStore(
      ReceiptDetailFragment instance, AdvertiseStore mAdvertiseStore) {
    instance.mAdvertiseStore = mAdvertiseStore;
  }

  public static void injectMCommentStore(
      ReceiptDetailFragment instance, CommentStore mCommentStore) {
    instance.mCommentStore = mCommentStore;
  }

  public static void injectMAdsService(
      ReceiptDetailFragment instance, AdsService mAdsService) {
    instance.mAdsService = mAdsService;
  }

  public static void injectMUserHelper(
      ReceiptDetailFragment instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }

  public static void injectMPurchaseProposeService(
      ReceiptDetailFragment instance,
      PurchaseProposeService mPurchaseProposeService) {
    // Assigned like the other fields; nothing here checks the value or its order against the other
    // fields.
    instance.mPurchaseProposeService = mPurchaseProposeService;
  }

  public static void injectMUserService(
      ReceiptDetailFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMCommentService(
      ReceiptDetailFragment instance, CommentService mCommentService) {
    instance.mCommentService = mCommentService;
  }
}
