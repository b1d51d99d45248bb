/*
 * Fills FavouriteListFragment's injected fields from Dagger providers. It sets the logging manager
 * through BaseFragment's injector, then the receipt store, then the user helper. Each
 * injectMembers call asks every provider for an instance again.
 */
package ru.telrotix.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.ReceiptStore;

public final class FavouriteListFragment_MembersInjector implements MembersInjector<FavouriteListFragment> {
    private final Provider<ReceiptStore> mReceiptStoreProvider;

    private final Provider<LoggingManager> mLoggingManagerProvider;

    private final Provider<UserHelper> mUserHelperProvider;

    /**
     * The parameter order (logging, store, helper) differs from the field declaration order;
     * callers must follow the parameter order.
     */
    public FavouriteListFragment_MembersInjector(Provider<LoggingManager> loggingManagerProvider, Provider<ReceiptStore> receiptStoreProvider, Provider<UserHelper> userHelperProvider) {
        this.mLoggingManagerProvider = loggingManagerProvider;
        this.mReceiptStoreProvider = receiptStoreProvider;
        this.mUserHelperProvider = userHelperProvider;
    }

    /**
     * A static factory used by the Dagger component; it just forwards to the constructor.
     */
    public static MembersInjector<FavouriteListFragment> create(Provider<LoggingManager> loggingManagerProvider, Provider<ReceiptStore> receiptStoreProvider, Provider<UserHelper> userHelperProvider) {
        return new FavouriteListFragment_MembersInjector(loggingManagerProvider, receiptStoreProvider, userHelperProvider);
    }

    @Override
    public void injectMembers(FavouriteListFragment instance) {
        // mLoggingManager belongs to BaseFragment, so it is set through that class's own static
        // injector.
        BaseFragment_MembersInjector.injectMLoggingManager(instance, mLoggingManagerProvider.get());
        injectMReceiptStore(instance, mReceiptStoreProvider.get());
        injectMUserHelper(instance, mUserHelperProvider.get());
    }

    public static void injectMReceiptStore(FavouriteListFragment instance, ReceiptStore mReceiptStore) {
        instance.mReceiptStore = mReceiptStore;
    }

    public static void injectMUserHelper(FavouriteListFragment instance, UserHelper mUserHelper) {
        instance.mUserHelper = mUserHelper;
    }
}
