/*
 * Fills FilterListFragment's injected fields from Dagger providers. It sets the logging manager
 * through BaseFragment's injector, then the filter store, then the receipt store. Each
 * injectMembers call asks every provider for an instance again.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

public final class FilterListFragment_MembersInjector implements MembersInjector<FilterListFragment> {
    private final Provider<ReceiptStore> mReceiptStoreProvider;

    private final Provider<FilterStore> mFilterStoreProvider;

    private final Provider<LoggingManager> mLoggingManagerProvider;

    /**
     * The parameter order (logging, filter store, receipt store) differs from the field
     * declaration order; callers must follow the parameter order.
     */
    public FilterListFragment_MembersInjector(Provider<LoggingManager> loggingManagerProvider, Provider<FilterStore> filterStoreProvider, Provider<ReceiptStore> receiptStoreProvider) {
        this.mLoggingManagerProvider = loggingManagerProvider;
        this.mFilterStoreProvider = filterStoreProvider;
        this.mReceiptStoreProvider = receiptStoreProvider;
    }

    /**
     * A static factory used by the Dagger component; it just forwards to the constructor.
     */
    public static MembersInjector<FilterListFragment> create(Provider<LoggingManager> loggingManagerProvider, Provider<FilterStore> filterStoreProvider, Provider<ReceiptStore> receiptStoreProvider) {
        return new FilterListFragment_MembersInjector(loggingManagerProvider, filterStoreProvider, receiptStoreProvider);
    }

    @Override
    public void injectMembers(FilterListFragment instance) {
        // mLoggingManager belongs to BaseFragment, so it is set through that class's own static
        // injector.
        BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
        injectMFilterStore(instance, mFilterStoreProvider.get());
        injectMReceiptStore(instance, mReceiptStoreProvider.get());
    }

    public static void injectMFilterStore(FilterListFragment instance, FilterStore mFilterStore) {
        instance.mFilterStore = mFilterStore;
    }

    public static void injectMReceiptStore(FilterListFragment instance, ReceiptStore mReceiptStore) {
        instance.mReceiptStore = mReceiptStore;
    }
}
