/*
 * Dagger members injector that fills five @Inject fields of StoreService from their Providers:
 * DatabaseService, SynchronizationService, ReceiptStore, CommentStore and LoggingManager.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.ReceiptStore;

public final class StoreService_MembersInjector implements MembersInjector<StoreService> {
  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<SynchronizationService> mSynchronizationServiceProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<CommentStore> mCommentStoreProvider;

  private final Provider<LoggingManager> mLoggingManagerProvider;

  /**
   * Keeps one Provider for each field; nothing is fetched until injectMembers runs.
   */
  public StoreService_MembersInjector(Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<SynchronizationService> mSynchronizationServiceProvider,
      Provider<ReceiptStore> mReceiptStoreProvider, Provider<CommentStore> mCommentStoreProvider,
      Provider<LoggingManager> mLoggingManagerProvider) {
    this.mDatabaseServiceProvider = mDatabaseServiceProvider;
    this.mSynchronizationServiceProvider = mSynchronizationServiceProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mCommentStoreProvider = mCommentStoreProvider;
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  /**
   * Static factory that takes the same five providers, in the same order as the constructor.
   */
  public static MembersInjector<StoreService> create(
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<SynchronizationService> mSynchronizationServiceProvider,
      Provider<ReceiptStore> mReceiptStoreProvider, Provider<CommentStore> mCommentStoreProvider,
      Provider<LoggingManager> mLoggingManagerProvider) {
    return new StoreService_MembersInjector(mDatabaseServiceProvider, mSynchronizationServiceProvider, mReceiptStoreProvider, mCommentStoreProvider, mLoggingManagerProvider);
  }

  /**
   * Fetches and assigns the fields one at a time, in declaration order; if a provider throws, the
   * fields after it are left unassigned.
   */
  @Override
  public void injectMembers(StoreService instance) {
    // A fresh get() runs per injection, so whether instances are shared depends on each binding's
    // scope.
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectMSynchronizationService(instance, mSynchronizationServiceProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMCommentStore(instance, mCommentStoreProvider.get());
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  /**
   * This and the setters below write StoreService fields directly, which works only because those
   * fields are not private and share this package.
   */
  public static void injectMDatabaseService(StoreService instance,
      DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  public static void injectMSynchronizationService(StoreService instance,
      SynchronizationService mSynchronizationService) {
    instance.mSynchronizationService = mSynchronizationService;
  }

  public static void injectMReceiptStore(StoreService instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMCommentStore(StoreService instance, CommentStore mCommentStore) {
    instance.mCommentStore = mCommentStore;
  }

  public static void injectMLoggingManager(StoreService instance, LoggingManager mLoggingManager) {
    // LoggingManager is the last field set, so it is assigned only after the other four succeed.
    instance.mLoggingManager = mLoggingManager;
  }
}
