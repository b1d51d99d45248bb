/*
 * Fills the two injected fields of a FavouriteClickListener from providers supplied at
 * construction. injectMembers asks each provider for a value on every call, logging manager first
 * and receipt store second, and hands each value to a static setter. The setters assign the
 * listener's fields directly, so those fields cannot be private and the listener has to stay in
 * this package.
 */
package ru.telrotix.app.listeners;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.ReceiptStore;

public final class FavouriteClickListener_MembersInjector implements MembersInjector<FavouriteClickListener> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  private final Provider<ReceiptStore> mReceiptStoreProvider;

  public FavouriteClickListener_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider) {
    this.mLoggingManagerProvider = mLoggingManagerProvider;
    this.mReceiptStoreProvider = mReceiptStoreProvider;
  }

  public static MembersInjector<FavouriteClickListener> create(
      Provider<LoggingManager> mLoggingManagerProvider,
      Provider<ReceiptStore> mReceiptStoreProvider) {
    return new FavouriteClickListener_MembersInjector(mLoggingManagerProvider, mReceiptStoreProvider);
  }

  @Override
  public void injectMembers(FavouriteClickListener instance) {
    // get() runs once per injectMembers call; whether it yields a shared or a fresh instance
    // depends on the provider passed in.
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
    injectMReceiptStore(instance, mReceiptStoreProvider.get());
  }

  public static void injectMLoggingManager(FavouriteClickListener instance, LoggingManager mLoggingManager) {
    instance.mLoggingManager = mLoggingManager;
  }

  public static void injectMReceiptStore(FavouriteClickListener instance, ReceiptStore mReceiptStore) {
    instance.mReceiptStore = mReceiptStore;
  }
}
