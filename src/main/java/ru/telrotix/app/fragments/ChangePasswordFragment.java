/*
 * Screen for changing the account password, either by confirming the old password or, when built
 * with a token, without it. onCreate reads the optional token, and onCreateView binds the fields
 * and the save button. A click validates locally, locks the form, and sends the new password, the
 * old password and the token to the user service. The service's callback unlocks the form.
 * Depending on the status, it pops the screen with a success toast, shows a generic failure toast,
 * or puts the server's error code onto the matching field.
 */
package ru.telrotix.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.ValidationHelper;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class ChangePasswordFragment extends BaseFragment {
    /**
     * Argument key. Because the token travels in the fragment's arguments Bundle, the framework
     * restores it when it recreates the fragment.
     */
    private static final String TOKEN = "token";

    @Inject
    UserService mUserService;

    private TextInputLayout mOldPasswordTextInputLayout;
    private TextInputLayout mNewPasswordTextInputLayout;
    private TextInputLayout mConfirmNewPasswordTextInputLayout;
    private LinearProgressIndicator mProgressIndicator;
    private Button mSaveButton;
    /**
     * Null unless the fragment was built with newInstance(String). When it is set, the
     * old-password field is hidden and its emptiness check is skipped.
     */
    private String mToken;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    public static ChangePasswordFragment newInstance(String token) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();

        Bundle arguments = new Bundle();
        arguments.putString(TOKEN, token);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title is already in place while the base class's
        // onCreate runs.
        mFragmentTitle = getString(R.string.change_password);
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // The no-argument newInstance never sets arguments, so in that case mToken stays null.
        Bundle arguments = getArguments();
        if (arguments != null)
            mToken = arguments.getString(TOKEN);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View result = layoutInflater.inflate(R.layout.fragment_change_password, container, false);

        mProgressIndicator = result.findViewById(R.id.fragment_change_password_progress_indicator);

        mOldPasswordTextInputLayout = result.findViewById(R.id.fragment_change_old_password);
        // GONE also removes the field's space from the layout, so the new-password fields move up.
        if (mToken != null)
            mOldPasswordTextInputLayout.setVisibility(View.GONE);

        mNewPasswordTextInputLayout = result.findViewById(R.id.fragment_change_new_password);
        mConfirmNewPasswordTextInputLayout = result.findViewById(R.id.fragment_change_confirm_new_password);

        mSaveButton = result.findViewById(R.id.fragment_change_save_button);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Local checks run first; no request is sent while they fail.
                if (!validate())
                    return;

                setLoadingState(true);

                // In token mode the hidden field's text is still read and sent alongside the
                // token.
                String oldPassword = mOldPasswordTextInputLayout.getEditText().getText().toString();
                String newPassword = mNewPasswordTextInputLayout.getEditText().getText().toString();
                // Captured at click time so the callback can tell whether the screen still has an
                // activity.
                final Activity activity = getActivity();
                mUserService.changePassword(newPassword, oldPassword, mToken, new OperationCallback<String>() {
                    @Override
                    public void onComplete(Status status, String errorCode) {
                        AssertionHelper.assertMainThread();

                        // Stops the callback if the fragment was detached while the request was
                        // running, so no view, toast or popFragment is touched afterwards.
                        if (activity == null || !isAdded())
                            return;

                        // Runs for every status, so the save button is usable again before any
                        // message appears.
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

        return result;
    }

    /**
     * Shows the progress bar and disables save together, which blocks a second submission while
     * one request is pending.
     */
    private void setLoadingState(boolean state) {
        if (state)
            mProgressIndicator.show();
        else
            mProgressIndicator.hide();

        mSaveButton.setEnabled(!state);
    }

    private boolean validate() {
        // Clears errors left by an earlier attempt or by a server response, so only the current
        // problems are shown.
        mOldPasswordTextInputLayout.setError(null);
        mNewPasswordTextInputLayout.setError(null);
        mConfirmNewPasswordTextInputLayout.setError(null);

        // The checks short-circuit, so at most one field gets an error. For example, with token
        // "abc" and an empty new password, the first term passes because of the token, notEmpty
        // flags the new-password field, and passwordsMatch never runs.
        return (mToken != null || ValidationHelper.notEmpty(getContext(), mOldPasswordTextInputLayout))
                && ValidationHelper.notEmpty(getContext(), mNewPasswordTextInputLayout)
                && ValidationHelper.passwordsMatch(getContext(), mNewPasswordTextInputLayout, mConfirmNewPasswordTextInputLayout);
    }

    private void showSuccessMessage(Activity activity) {
        Toast.makeText(activity, R.string.fragment_change_password_success, Toast.LENGTH_LONG).show();
        popFragment();
    }

    private void showErrorMessage(Activity activity) {
        Toast.makeText(activity, R.string.fragment_change_password_failure, Toast.LENGTH_LONG).show();
    }

    /**
     * Maps the server's code to the field it concerns: the old password for a wrong password, the
     * new password for all the rule failures. Any unknown code is shown raw in a toast.
     */
    private void showUserErrorMessage(String errorCode, Activity activity) {
        switch (errorCode) {
            case "password-is-wrong":
                mOldPasswordTextInputLayout.setError(getString(R.string.validation_password_is_wrong));
                break;
            case "password-too-short":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_too_short));
                break;
            case "password-has-whitespace":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_has_whitespace));
                break;
            case "password-too-long":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_too_long));
                break;
            case "password-misses-digit":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_misses_digit));
                break;
            case "password-misses-letter":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_misses_letter));
                break;
            case "password-has-too-many-repeats":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_has_too_many_repeats));
                break;
            case "password-unexpected-error":
                mNewPasswordTextInputLayout.setError(getString(R.string.validation_password_invalid));
                // Besides showing a general invalid message, this case logs the username with the
                // event so it can be traced.
                mLoggingManager.info("PasswordUnexpectedError", mLoggingManager.propertiesOf("username", mUserService.getUsername()));
                break;
            default:
                Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
        }
    }
}
