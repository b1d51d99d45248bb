/*
 * Turns incoming VIEW intents that carry a URI into in-app actions. handleIntent runs one handler,
 * for the first parameter present in the order token, receipt, confirmed, restore-token, error. It
 * shows a wrong-link toast when none is present, then handles a redirect parameter on top.
 * Handlers act on the application's main activity, opening fragments, dialogs or a tab. Receipt
 * lookups poll until setCacheLoaded(true) has been called.
 */
package ru.telrotix.app.services;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Set;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.fragments.ChangePasswordFragment;
import ru.telrotix.app.fragments.LoginDialogFragment;
import ru.telrotix.app.fragments.ReceiptDetailFragment;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.service.UserService;

public class AppLinkService {
    @Inject
    LoggingManager mLoggingManager;

    @Inject
    ReceiptStore mReceiptStore;

    @Inject
    UserService mUserService;

    @Inject
    UserHelper mUserHelper;

    /**
     * While false, receipt lookups are postponed rather than run against the store.
     */
    private boolean mCacheLoaded;
    private DaggerApplication mDaggerApplication;
    /**
     * The no-argument Handler posts to the looper of the thread that constructed this service.
     */
    private Handler mHandler = new Handler();

    public AppLinkService(Application app) {
        mDaggerApplication = (DaggerApplication) app;
        mDaggerApplication.getApplicationComponent().inject(this);
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        mCacheLoaded = cacheLoaded;
    }

    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        // Intents that are not ACTION_VIEW, or that have no URI, are ignored silently.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            Set<String> params = data.getQueryParameterNames();

            // Only the first match in this chain is handled; a URI with both token and receipt
            // acts on the token alone.
            if (params.contains("token")) {
                String token = data.getQueryParameter("token");
                handleSocialAuth(token);
            } else if (params.contains("receipt")) {
                String id = data.getQueryParameter("receipt");
                handleSharing(id);
            } else if (params.contains("confirmed")) {
                String confirmed = data.getQueryParameter("confirmed");
                handleConfirmation(confirmed);
            } else if (params.contains("restore-token")) {
                String restoreToken = data.getQueryParameter("restore-token");
                handlePasswordRestore(restoreToken);
            } else if (params.contains("error")) {
                String errorType = data.getQueryParameter("error");
                handleError(errorType);
            } else {
                showError();
            }

            // Checked on its own, so the redirect runs after whichever branch above ran, even
            // after the wrong-link toast.
            if (params.contains("redirect")) {
                String redirect = data.getQueryParameter("redirect");
                handleRedirect(redirect);
            }
        }
    }

    private void handleSocialAuth(String token) {
        // A missing or empty token shows the wrong-link toast and leaves the stored token
        // untouched.
        if (token == null || token.isEmpty()) {
            showError();
        } else {
            // The token is stored with the Bearer prefix before reloadUser runs, so the reload
            // sees the new value.
            mUserService.getTokenProvider().setToken("Bearer " + token);
            mUserHelper.reloadUser();
        }
    }

    private void handleSharing(String id) {
        try {
            // A null or non-numeric id such as "abc" throws NumberFormatException and ends in the
            // wrong-link toast, with nothing posted.
            final int receiptId = Integer.parseInt(id);

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (!mCacheLoaded) {
                        // The task keeps re-posting itself every 50 ms until the cache flag turns
                        // true.
                        mHandler.postDelayed(this, 50);
                    } else {
                        Receipt receipt = mReceiptStore.getReceiptById(receiptId);

                        if (receipt == null) {
                            Toast.makeText(mDaggerApplication, R.string.applinks_receipt_not_found, Toast.LENGTH_LONG).show();
                        } else {
                            MainActivity activity = (MainActivity)mDaggerApplication.getMainActivity();
                            activity.pushFragment(ReceiptDetailFragment.newInstance(receipt.getId()));
                        }
                    }
                }
            };
            mHandler.postDelayed(task, 50);
        }
        catch (NumberFormatException e) {
            mLoggingManager.debug("(* MainActivity *) App Link open fail: " + e.getMessage());

            showError();
        }
    }

    private void handleConfirmation(String confirmed) {
        // Only the exact string "true" counts; null, "false" or "TRUE" all take the failure
        // message.
        final boolean isConfirmed = "true".equals(confirmed);

        final MainActivity mainActivity = (MainActivity) mDaggerApplication.getMainActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
                .setTitle(mainActivity.getString(R.string.confirmation_dialog_title))
                .setPositiveButton(mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!isConfirmed) {
                            return;
                        }

                        mainActivity.showDialogFragment(LoginDialogFragment.newInstance());
                    }
                });

        if (isConfirmed) {
            builder.setMessage(mainActivity.getString(R.string.confirmation_dialog_success));
        } else {
            builder.setMessage(mainActivity.getString(R.string.confirmation_dialog_failure));
        }

        builder.show();
    }

    private void handlePasswordRestore(String restoreToken) {
        MainActivity activity = (MainActivity)mDaggerApplication.getMainActivity();
        // The restore token goes to the change-password screen without any check here.
        activity.pushFragment(ChangePasswordFragment.newInstance(restoreToken));
    }

    private void showError() {
        Toast.makeText(mDaggerApplication, R.string.applinks_wrong_link, Toast.LENGTH_LONG).show();
    }

    private void handleError(String errorType) {
        // Only "user-is-local" gets its own dialog; any other or missing type falls back to the
        // wrong-link toast.
        if ("user-is-local".equals(errorType)) {
            new AlertDialog.Builder(mDaggerApplication.getMainActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.validation_user_is_local)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            showError();
        }
    }

    private void handleRedirect(String redirect) {
        // "profile" is the only named target. Any other value is treated as a receipt id, so a
        // non-numeric redirect shows the wrong-link toast.
        if ("profile".equals(redirect)) {
            MainActivity activity = (MainActivity)mDaggerApplication.getMainActivity();
            activity.switchToTab(4);
        } else {
            handleSharing(redirect);
        }
    }
}
