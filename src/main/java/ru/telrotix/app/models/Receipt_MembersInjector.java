/*
 * Fills Receipt's FilterStore field: injectMembers takes one store from the provider on each call
 * and assigns it through the static helper. This works because the field is package-private in
 * this same package.
 */
package ru.telrotix.app.models;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.stores.FilterStore;

public final class Receipt_MembersInjector implements MembersInjector<Receipt> {
  private final Provider<FilterStore> mFilterStoreProvider;

  public Receipt_MembersInjector(Provider<FilterStore> mFilterStoreProvider) {
    this.mFilterStoreProvider = mFilterStoreProvider;
  }

  public static MembersInjector<Receipt> create(Provider<FilterStore> mFilterStoreProvider) {
    return new Receipt_MembersInjector(mFilterStoreProvider);
  }

  @Override
  public void injectMembers(Receipt instance) {
    // Queries the provider anew for every injected instance.
    injectMFilterStore(instance, mFilterStoreProvider.get());
  }

  public static void injectMFilterStore(Receipt instance, FilterStore mFilterStore) {
    instance.mFilterStore = mFilterStore;
  }
}
