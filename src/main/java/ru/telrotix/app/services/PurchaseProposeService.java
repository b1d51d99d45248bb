/*
 * Counts calls to proposeIfNeeded in SharedPreferences and, on every fifteenth counted call, shows
 * a dialog offering a purchase. Calls are only counted while proposing is enabled and the user is
 * not premium. The positive button opens the billing dialog fragment in the main activity. The
 * negative button turns proposing off for good, and the neutral button only closes the dialog. The
 * enabled flag is read from preferences once in the constructor and then cached in mEnabled.
 * disableRequesting updates both the cached flag and the stored flag.
 */
package ru.telrotix.app.services;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.helpers.UserHelper;

public class PurchaseProposeService {

    private static final String TRY_COUNT_KEY = "purchase_propose_try_count";
    private static final String PROPOSING_ENABLED_KEY = "purchase_propose_proposing_enabled";
    /**
     * The dialog appears when the stored count reaches 15, 30, 45, and so on.
     */
    private static final int SHOW_INTERVAL = 15;

    private DaggerApplication mDaggerApplication;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    UserHelper mUserHelper;

    /**
     * Cached copy of the stored enabled flag; within one instance it only ever goes from true to
     * false.
     */
    private boolean mEnabled;

    public PurchaseProposeService(Application app) {
        mDaggerApplication = (DaggerApplication) app;
        mDaggerApplication.getApplicationComponent().inject(this);

        // Must follow the inject call, because mSharedPreferences is null until then; with no
        // stored value, proposing defaults to enabled.
        mEnabled = mSharedPreferences.getBoolean(PROPOSING_ENABLED_KEY, true);
    }

    public void proposeIfNeeded(Context context) {
        // Disabled or premium users return here before the count is touched, so their calls do not
        // advance the interval.
        if (!mEnabled || mUserHelper.isPremium()) {
            return;
        }

        int tryCount = mSharedPreferences.getInt(TRY_COUNT_KEY, 0);
        // Example: a stored 14 becomes 15, is saved, and 15 % 15 == 0 shows the dialog; the count
        // persists across app restarts.
        tryCount++;

        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putInt(TRY_COUNT_KEY, tryCount);
        // apply() writes asynchronously, but the in-memory preferences already hold the new count
        // for the next call.
        sharedPreferencesEditor.apply();

        if (tryCount % SHOW_INTERVAL == 0) {
            showDialog(context);
        }
    }

    private void showDialog(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The neutral "later" button matches no case, so it just closes the dialog and
                // counting continues toward the next multiple of 15.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The main activity may be gone by the time the button is tapped, and in
                        // that case the tap does nothing.
                        if (mDaggerApplication == null || mDaggerApplication.getMainActivity() == null) {
                            break;
                        }
                        ((MainActivity)mDaggerApplication.getMainActivity()).showDialogFragment(BillingDialogFragment.newInstance(BillingDialogFragment.DialogType.SETTINGS));
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        disableRequesting();
                        break;
                };
            }
        };

        new AlertDialog.Builder(context)
                .setTitle(R.string.propose_title)
                .setMessage(R.string.propose_text)
                .setPositiveButton(
                        R.string.propose_yes,
                        dialogClickListener)
                .setNeutralButton(
                        R.string.propose_later,
                        dialogClickListener)
                .setNegativeButton(
                        R.string.propose_disable,
                        dialogClickListener)
                .show();
    }

    /**
     * Sets both the cache and the stored flag, so proposing stays off for this instance and for
     * later ones built from the same preferences.
     */
    private void disableRequesting() {
        mEnabled = false;
        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(PROPOSING_ENABLED_KEY, mEnabled);
        sharedPreferencesEditor.apply();
    }

}
