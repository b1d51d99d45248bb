/*
 * The constructor injects the database service, both stores and the logger through the
 * application's component. Each save then passes the database the receipts and comments the stores
 * return. Receipts are written before comments, and the debug line is logged only after both calls
 * return.
 */
package ru.telrotix.app.services;

import android.app.Application;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.ReceiptStore;

/**
 * Saves what the user changed in the stores (favourites, likes, rewards, comments) to the database
 */
public class StoreService {
    @Inject
    DatabaseService mDatabaseService;
    @Inject
    SynchronizationService mSynchronizationService;
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    CommentStore mCommentStore;
    @Inject
    LoggingManager mLoggingManager;

    public StoreService(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    public void save() {
        mDatabaseService.insertOrUpdateReceipts(mReceiptStore.getReceipts());
        mDatabaseService.insertOrUpdateComments(mCommentStore.getComments());

        mLoggingManager.debug("(* StoreService *) Stores saved");
    }
}
