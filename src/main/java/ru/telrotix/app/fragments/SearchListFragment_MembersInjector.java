/*
 * Fills SearchListFragment's three @Inject fields, calling get() on each provider during
 * injectMembers. The logging manager is written through BaseFragment_MembersInjector's static
 * method, the injector for the base class's field. The receipt store and user helper belong to
 * this fragment, so they use the static methods here.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.ReceiptStore;

public final class SearchListFragment_MembersInjector implements MembersInjector<SearchListFragment> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public SearchListFragment_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider, Provider<UserHelper> mUserHelperProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  public static MembersInjector<SearchListFragment> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider, Provider<UserHelper> mUserHelperProvider) {
    return new SearchListFragment_MembersInjector(mLoggingManagerProvider, mReceiptStoreProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(SearchListFragment instance) {
    // The base-class field is set first, then the fragment's own fields, in the same order the
    // providers arrive in the constructor.
    BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's fields must be visible from this package.
   */
  public static void injectMReceiptStore(SearchListFragment instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }

  public static void injectMUserHelper(SearchListFragment instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
