/*
 * Declares how four stores are built, each from the Application alone and each under @Singleton
 * scope. A component holding this module therefore creates each store once and shares it.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

@Module
public class StoreModule {
    @Provides
    @Singleton
    FilterStore providesFilterStore(final Application app) {
        // Only the Application is passed, so a store built here holds no reference to any
        // Activity.
        return new FilterStore(app);
    }

    @Provides
    @Singleton
    ReceiptStore providesReceiptStore(final Application app) {
        return new ReceiptStore(app);
    }

    @Provides
    @Singleton
    AdvertiseStore providesAdvertiseStore(final Application app) {
        return new AdvertiseStore(app);
    }

    @Provides
    @Singleton
    CommentStore providesCommentStore(final Application app) {
        return new CommentStore(app);
    }
}
