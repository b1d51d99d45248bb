/*
 * Fills the injected fields of a SynchronizationService from providers. The constructor, or
 * create, keeps one provider per dependency. injectMembers then asks each provider for an instance
 * and passes it to the matching static setter, which assigns the package-private field directly.
 * Each setter can also be called on its own to set a single field.
 */
package ru.telrotix.app.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

/**
 * Holds providers rather than instances, so values are obtained only when injectMembers runs, once
 * per object being injected.
 */
public final class SynchronizationService_MembersInjector implements MembersInjector<SynchronizationService> {
  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<FilterStore> mFilterStoreProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<AdvertiseStore> mAdvertiseStoreProvider;

  private final Provider<CommentStore> mCommentStoreProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<FeedService> mFeedServiceProvider;

  /**
   * Each parameter has a distinct type, so passing them in the wrong order fails to compile rather
   * than filling the wrong field.
   */
  public SynchronizationService_MembersInjector(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<FilterStore> filterStoreProvider,
      Provider<ReceiptStore> receiptStoreProvider,
      Provider<AdvertiseStore> advertiseStoreProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeedService> feedServiceProvider) {
    mDatabaseServiceProvider = databaseServiceProvider;
    mLoggingManagerProvider = loggingManagerProvider;
    mFilterStoreProvider = filterStoreProvider;
    mReceiptStoreProvider = receiptStoreProvider;
    mAdvertiseStoreProvider = advertiseStoreProvider;
    mCommentStoreProvider = commentStoreProvider;
    mSharedPreferencesProvider = sharedPreferencesProvider;
    mFeedServiceProvider = feedServiceProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; it does
   * nothing beyond calling the constructor.
   */
  public static MembersInjector<SynchronizationService> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<FilterStore> filterStoreProvider,
      Provider<ReceiptStore> receiptStoreProvider,
      Provider<AdvertiseStore> advertiseStoreProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeedService> feedServiceProvider) {
    return new SynchronizationService_MembersInjector(databaseServiceProvider, loggingManagerProvider, filterStoreProvider, receiptStoreProvider, advertiseStoreProvider, commentStoreProvider, sharedPreferencesProvider, feedServiceProvider);
  }

  /**
   * Calls get on each provider in turn; whether that yields a fresh or a shared object depends on
   * the provider. The order differs from the field order in SynchronizationService, but each
   * setter writes only its own field.
   */
  @Override
  public void injectMembers(SynchronizationService instance) {
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMFilterStore(instance, mFilterStoreProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMAdvertiseStore(instance, mAdvertiseStoreProvider.get());
    injectMCommentStore(instance, mCommentStoreProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMFeedService(instance, mFeedServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter fills. A plain assignment works
   * because the field is package-private and this class shares its package.
   */
  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mDatabaseService")
  public static void injectMDatabaseService(SynchronizationService instance,
      DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mLoggingManager")
  public static void injectMLoggingManager(SynchronizationService instance,
      LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mFilterStore")
  public static void injectMFilterStore(SynchronizationService instance, FilterStore mFilterStore) {
    instance.mFilterStore = mFilterStore;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mReceiptStore")
  public static void injectMReceiptStore(SynchronizationService instance,
      ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mAdvertiseStore")
  public static void injectMAdvertiseStore(SynchronizationService instance,
      AdvertiseStore mAdvertiseStore) {
    instance.mAdvertiseStore = mAdvertiseStore;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mCommentStore")
  public static void injectMCommentStore(SynchronizationService instance,
      CommentStore mCommentStore) {
    instance.mCommentStore = mCommentStore;
  }

  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mSharedPreferences")
  public static void injectMSharedPreferences(SynchronizationService instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Last of the eight setters; it fills the field that synchronizeData calls getFeed on.
   */
  @InjectedFieldSignature("ru.telrotix.app.services.SynchronizationService.mFeedService")
  public static void injectMFeedService(SynchronizationService instance, FeedService mFeedService) {
    instance.mFeedService = mFeedService;
  }
}
