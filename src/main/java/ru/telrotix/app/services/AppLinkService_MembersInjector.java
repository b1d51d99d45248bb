/*
 * Fills the four @Inject fields of AppLinkService. injectMembers draws one value from each
 * provider in a fixed order: logger, receipt store, user service, then user helper. Each value is
 * written into the target's field through its own public static helper, which can also be called
 * without an injector instance.
 */
package ru.telrotix.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.service.UserService;

public final class AppLinkService_MembersInjector implements MembersInjector<AppLinkService> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public AppLinkService_MembersInjector(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserHelper> mUserHelperProvider) {
    // Providers are only stored here; nothing is resolved until injectMembers runs.
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<AppLinkService> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<UserHelper> mUserHelperProvider) {
    return new AppLinkService_MembersInjector(
        mLoggingManagerProvider,
        mReceiptStoreProvider,
        mUserServiceProvider,
        mUserHelperProvider);
  }

  @Override
  public void injectMembers(AppLinkService instance) {
    // get() runs on every injection, so injecting two services asks each provider twice. Whether
    // they share objects depends on the providers' scope.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMLoggingManager(
      AppLinkService instance, LoggingManager mLoggingManager) {
    // These writes reach package-private fields, so the service and this class must share a
    // package and the fields must stay non-private.
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMReceiptStore(
      AppLinkService instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMUserService(
      AppLinkService instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMUserHelper(
      AppLinkService instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
