/*
 * Toggles a receipt's favourite flag when its icon is tapped, swaps the icon, and logs the change
 * through LoggingManager.
 */
package ru.telrotix.app.listeners;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.stores.ReceiptStore;

/**
 * Adds the receipt to the favourites, last added first, or removes it
 */
public class FavouriteClickListener implements View.OnClickListener {

    @Inject
    LoggingManager mLoggingManager;
    @Inject
    ReceiptStore mReceiptStore;

    private Receipt mReceipt;
    private ImageView mFavouriteImageView;

    /**
     * Injection runs first so mReceiptStore and mLoggingManager are set before any click.
     */
    public FavouriteClickListener(Application application, Receipt receipt, ImageView favouriteImageView) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);

        mReceipt = receipt;
        mFavouriteImageView = favouriteImageView;
    }

    @Override
    public void onClick(View view) {
        boolean favourite = !mReceipt.isFavourite();
        if (favourite) {
            // A newly added favourite gets one more than the highest order in the store, so a
            // highest of 5 gives 6; removing a favourite leaves its old order in place.
            mReceipt.setFavouriteOrder(mReceiptStore.getMaxFavouriteOrder() + 1);
        }
        mReceipt.setFavourite(favourite);

        mFavouriteImageView.setImageResource(favourite ? R.drawable.ic_favourite_filled : R.drawable.ic_favourite);
        // Logs AddFavourite or RemoveFavourite with the receipt name as its property.
        mLoggingManager.info(favourite ? "AddFavourite" : "RemoveFavourite", mLoggingManager.propertiesOf("name", mReceipt.getName()));
    }
}
