/*
 * Counts calls to showDialogIfNeeded in SharedPreferences and, on every thirtieth counted call
 * while requesting is enabled, shows a dialog asking for a review. The positive button opens the
 * vendor review URL and turns requesting off for good. The negative button only closes the dialog,
 * so counting continues. The enabled flag is read once in the constructor and then cached in
 * mEnabled.
 */
package ru.telrotix.app.services;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helper.VendorHelper;
import ru.telrotix.app.helpers.OpenUrlHelper;

public class ReviewService {

    private static final String REQUESTING_ENABLED_KEY = "requesting_enabled";
    private static final String OPEN_COUNT_KEY = "open_count";
    private static final int SHOW_INTERVAL = 30;

    @Inject
    SharedPreferences mSharedPreferences;

    private boolean mEnabled;

    public ReviewService(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
        // Must follow the inject call, which is what sets mSharedPreferences; with no stored
        // value, requesting defaults to enabled.
        mEnabled = mSharedPreferences.getBoolean(REQUESTING_ENABLED_KEY, true);
    }

    /**
     * Not a pure check: each call while enabled increments and saves the count, so calling it
     * twice per opening would advance the interval twice.
     */
    private boolean isNeedShowRequest() {
        if (!mEnabled) {
            return false;
        }

        int openCount = mSharedPreferences.getInt(OPEN_COUNT_KEY, 0);
        openCount++;

        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putInt(OPEN_COUNT_KEY, openCount);
        sharedPreferencesEditor.apply();

        // Example: a stored 29 becomes 30, and 30 % 30 == 0 returns true.
        return openCount % SHOW_INTERVAL == 0;
    }

    public void showDialogIfNeeded(final Context context) {
        if (!isNeedShowRequest()) {
            return;
        }

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts; the negative button leaves requesting enabled.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    OpenUrlHelper.openUrl(context, context.getString(VendorHelper.getReviewUrl()));
                    disableRequesting();
                }
            }
        };

        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.review_dialog_title))
                .setMessage(context.getString(R.string.review_dialog_message))
                .setPositiveButton(context.getString(R.string.review_dialog_positive), dialogClickListener)
                .setNegativeButton(context.getString(R.string.review_dialog_negative), dialogClickListener)
                .show();
    }

    private void disableRequesting() {
        mEnabled = false;
        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(REQUESTING_ENABLED_KEY, false);
        sharedPreferencesEditor.apply();
    }

}
