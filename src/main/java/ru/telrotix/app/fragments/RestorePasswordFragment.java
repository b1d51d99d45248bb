/*
 * Password-restore screen shown as a pushed fragment. It checks that the username is non-empty and
 * an email, calls UserService.restore, and turns the callback status into a dialog, a toast or a
 * field error. While the request is pending, only the restore button is disabled and the progress
 * indicator is shown. On success, confirming the dialog goes back through the activity's back
 * handling, which leaves this screen. Unlike registration, entered text is not kept in static
 * fields.
 */
package ru.telrotix.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.ValidationHelper;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class RestorePasswordFragment extends BaseFragment {

    private TextInputLayout mUsernameTextInputLayout;
    private LinearProgressIndicator mProgressIndicator;
    private Button mRestoreButton;
    @Inject UserService mUserService;

    public static RestorePasswordFragment newInstance() {
        return new RestorePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is set before super.onCreate, so the value is already in place for any
        // base-class setup done in that call.
        mFragmentTitle = getString(R.string.restore_password);
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restore_password, container, false);

        mProgressIndicator = view.findViewById(R.id.fragment_restore_password_progress_indicator);
        mUsernameTextInputLayout = view.findViewById(R.id.fragment_restore_password_username);

        mRestoreButton = view.findViewById(R.id.fragment_restore_password_button);
        mRestoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!validate()) {
                    return;
                }

                // Disables the restore button so a second request cannot start while this one is
                // pending.
                setLoadingState(true);

                String username = mUsernameTextInputLayout.getEditText().getText().toString();

                // The activity is captured up front, and the callback returns early if it is null
                // or the fragment has been detached, so no views are touched after the screen is
                // gone.
                Activity activity = getActivity();
                mUserService.restore(username, new OperationCallback<String>() {
                    @Override
                    public void onComplete(Status status, String errorCode) {
                        AssertionHelper.assertMainThread();
                        if (activity == null || !isAdded()) {
                            return;
                        }

                        // Cleared before the status switch, so the button comes back for every
                        // outcome, including statuses with no matching case.
                        setLoadingState(false);

                        switch (status) {
                            case SUCCESS:
                                showSuccessMessage(activity);
                                break;
                            case ERROR:
                                showErrorMessage(activity);
                                break;
                            case USER_ERROR:
                                showUserErrorMessage(errorCode, activity);
                                break;
                        }
                    }
                });
            }
        });

        return view;
    }

    private void setLoadingState(boolean value) {
        if (value) {
            mProgressIndicator.show();
        } else {
            mProgressIndicator.hide();
        }

        // Only the restore button is toggled; the username field stays editable during the
        // request.
        mRestoreButton.setEnabled(!value);
    }

    /**
     * Clears any earlier error first. If the username is empty, the email check never runs because
     * && short-circuits.
     */
    private boolean validate() {
        mUsernameTextInputLayout.setError(null);

        return ValidationHelper.notEmpty(getContext(), mUsernameTextInputLayout)
                && ValidationHelper.email(getContext(), mUsernameTextInputLayout);
    }

    private void showSuccessMessage(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.restore_password)
                .setMessage(R.string.restore_password_success)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the activity's back handling rather than a dismiss, since this
                        // screen is a fragment in the activity, not a dialog.
                        activity.onBackPressed();
                    }
                })
                .show();
    }

    private void showErrorMessage(final Activity activity) {
        Toast.makeText(activity, R.string.restore_password_failure, Toast.LENGTH_LONG).show();
    }

    /**
     * Most known codes set an error on the username field. "user-restore-timeout" is a localized
     * toast because it is not about the entered value. Any unrecognized code is shown as raw text
     * in a long toast.
     */
    private void showUserErrorMessage(String errorCode, Activity activity) {
        switch (errorCode) {
            case "user-not-found":
                mUsernameTextInputLayout.setError(getString(R.string.validation_user_not_found));
                break;
            case "user-restore-timeout":
                Toast.makeText(activity, getString(R.string.restore_password_timeout), Toast.LENGTH_LONG).show();
                break;
            case "username-is-invalid":
                mUsernameTextInputLayout.setError(getString(R.string.validation_username_is_invalid));
                break;
            case "user-not-local":
                mUsernameTextInputLayout.setError(getString(R.string.validation_user_not_local));
                break;
            case "user-is-disabled":
                mUsernameTextInputLayout.setError(getString(R.string.validation_user_is_disabled));
                break;
            case "user-is-locked":
                mUsernameTextInputLayout.setError(getString(R.string.validation_user_is_locked));
                break;
            default:
                Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
