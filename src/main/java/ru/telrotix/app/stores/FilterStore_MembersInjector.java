/*
 * Sets the LoggingManager field of a FilterStore: injectMembers takes one value from the provider
 * and hands it to the static setter, which assigns the package-visible field. FilterStore logs
 * through this field when a setter gets null or a lookup misses.
 */
package ru.telrotix.app.stores;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;

public final class FilterStore_MembersInjector implements MembersInjector<FilterStore> {
  private final Provider<LoggingManager> mLoggingManagerProvider;

  public FilterStore_MembersInjector(Provider<LoggingManager> mLoggingManagerProvider) {  
    this.mLoggingManagerProvider = mLoggingManagerProvider;
  }

  public static MembersInjector<FilterStore> create(Provider<LoggingManager> mLoggingManagerProvider) {  
      return new FilterStore_MembersInjector(mLoggingManagerProvider);
  }

  @Override
  public void injectMembers(FilterStore instance) {  
    injectMLoggingManager(instance, mLoggingManagerProvider.get());
  }

  public static void injectMLoggingManager(FilterStore instance, LoggingManager mLoggingManager) {  
    instance.mLoggingManager = mLoggingManager;
  }
}
