/*
 * Sets the LoggingManager field of a ReceiptStore: injectMembers takes one value from the provider
 * per call and passes it to the static setter, which assigns the package-visible field.
 * ReceiptStore uses it to log null lists and ids that are not found.
 */
package ru.telrotix.app.stores;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class ReceiptStore_MembersInjector implements MembersInjector<ReceiptStore> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public ReceiptStore_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {  
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<ReceiptStore> create(Provider<LoggingManager> mLoggingManagerProvider) {  
      return new ReceiptStore_MembersInjector(mLoggingManagerProvider);
  }

  @Override
  public void injectMembers(ReceiptStore instance) {  
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  public static void injectMLoggingManager(ReceiptStore instance, LoggingManager mLoggingManager) {  
    instance.mLoggingManager = mLoggingManager;
  }
}
