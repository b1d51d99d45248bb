/*
 * Shows a full-screen registration form, checks the entered username, password and confirmation
 * locally, then calls UserService.register and acts on the status the callback returns. The three
 * field texts live in static strings. onPause writes them, onResume puts them back into the
 * inputs, and onDetach resets them to empty. While a request runs, setLoadingState shows the
 * progress bar and disables the controls. The callback turns them back on, then shows a success
 * dialog, a failure toast, or per-field errors mapped from the server's error code. The agreement
 * line gets two clickable segments, and each one pushes a full-screen text fragment through
 * MainActivity.
 */
package ru.telrotix.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.ClickableTextUtilities;
import ru.telrotix.app.helpers.ValidationHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class RegisterDialogFragment extends BaseFullScreenDialogFragment {

    /**
     * Static, so these values are shared by every instance of the class and outlive any single
     * view; they hold the text between onPause and the following onResume.
     */
    private static String sUsername = "";
    private static String sPassword = "";
    private static String sConfirmPassword = "";

    private TextInputLayout mUsernameTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private TextInputLayout mConfirmPasswordTextInputLayout;
    private LinearProgressIndicator mProgressIndicator;
    private ImageButton mCloseImageButton;
    private Button mRegisterButton;
    private TextView mAgreementTextView;
    @Inject LoggingManager mLoggingManager;
    @Inject UserService mUserService;

    public static RegisterDialogFragment newInstance() {
        return new RegisterDialogFragment();
    }

    /**
     * Injection runs in onCreate, which comes before onCreateView, so mUserService and
     * mLoggingManager are set before any click handler can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mUsernameTextInputLayout.getEditText().setText(sUsername);
        mPasswordTextInputLayout.getEditText().setText(sPassword);
        mConfirmPasswordTextInputLayout.getEditText().setText(sConfirmPassword);
    }

    @Override
    public void onPause() {
        super.onPause();

        sUsername = mUsernameTextInputLayout.getEditText().getText().toString();
        sPassword = mPasswordTextInputLayout.getEditText().getText().toString();
        sConfirmPassword = mConfirmPasswordTextInputLayout.getEditText().getText().toString();
    }

    /**
     * Clearing on detach means a newly attached instance starts with empty fields; saved text only
     * carries across pause and resume.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        sUsername = "";
        sPassword = "";
        sConfirmPassword = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_dialog, container, false);

        mProgressIndicator = view.findViewById(R.id.register_progress_indicator);

        mCloseImageButton = view.findViewById(R.id.register_close_image_button);
        mCloseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still dismisses if the host state has already been
                // saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        mUsernameTextInputLayout = view.findViewById(R.id.register_username);
        mPasswordTextInputLayout = view.findViewById(R.id.register_password);
        mConfirmPasswordTextInputLayout = view.findViewById(R.id.register_confirm_password);

        mRegisterButton = view.findViewById(R.id.register_button);
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate shows the first failing rule and returns false, so no request is sent
                // while any local check fails.
                if (!validate()) {
                    return;
                }

                // Disabling the close button, the register button and the agreement links keeps a
                // second request from starting, or the dialog from closing, while this one is
                // pending.
                setLoadingState(true);

                // Only username and password go to the service; the confirmation field is used
                // solely by local validation.
                String username = mUsernameTextInputLayout.getEditText().getText().toString();
                String password = mPasswordTextInputLayout.getEditText().getText().toString();

                // The activity is captured before the asynchronous call. The callback checks it
                // and isAdded, so it skips all view work if the fragment is no longer attached by
                // the time the result arrives.
                Activity activity = getActivity();
                mUserService.register(username, password, new OperationCallback<String>() {
                    @Override
                    public void onComplete(Status status, String errorCode) {
                        // The callback touches views, so it must be delivered on the main thread.
                        AssertionHelper.assertMainThread();
                        if (activity == null || !isAdded()) {
                            return;
                        }

                        // Loading is cleared before the status switch, so the form is usable again
                        // whatever the outcome.
                        setLoadingState(false);

                        // There is no default branch, so any other status only re-enables the
                        // form.
                        switch (status) {
                            case SUCCESS:
                                showSuccessMessage(activity);
                                break;
                            case ERROR:
                                showErrorMessage(activity);
                                break;
                            case USER_ERROR:
                                // The username is passed along so the unexpected-password case can
                                // log it.
                                showUserErrorMessage(errorCode, username, activity);
                                break;
                        }
                    }
                });
            }
        });

        mAgreementTextView = view.findViewById(R.id.register_agreement);
        // Builds the text as it was inflated, then a space, the clickable conditions segment, the
        // localized " and ", and the clickable policy segment.
        mAgreementTextView.append(" ");
        mAgreementTextView.append(ClickableTextUtilities.createClickableText(
                getString(R.string.register_agreement_conditions),
                mAgreementTextView.getPaint(),
                new View.OnClickListener() {
                    // The cast requires the host activity to be MainActivity; the conditions
                    // screen is pushed as a new fragment over this one.
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).pushFragment(
                                FullScreenTextFragment.newInstance(
                                        getString(R.string.fragment_conditions_title),
                                        getString(R.string.conditions_text)
                                )
                        );
                    }
                },
                new StyleSpan(Typeface.BOLD),
                new UnderlineSpan()));
        mAgreementTextView.append(" " + getString(R.string.and) + " ");
        mAgreementTextView.append(ClickableTextUtilities.createClickableText(
                getString(R.string.register_agreement_policy),
                mAgreementTextView.getPaint(),
                new View.OnClickListener() {
                    // Same as the conditions link, but it opens the policy text under the settings
                    // policy title.
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).pushFragment(
                                FullScreenTextFragment.newInstance(
                                        getString(R.string.settings_policy),
                                        getString(R.string.policy_text)
                                )
                        );
                    }
                },
                new StyleSpan(Typeface.BOLD),
                new UnderlineSpan()));

        ClickableTextUtilities.makeClickableTextFocusable(mAgreementTextView);

        return view;
    }

    /**
     * Passing true shows the indicator and disables all three interactive controls; passing false
     * hides the indicator and enables them.
     */
    private void setLoadingState(boolean value) {
        if (value) {
            mProgressIndicator.show();
        } else {
            mProgressIndicator.hide();
        }

        mCloseImageButton.setEnabled(!value);
        mRegisterButton.setEnabled(!value);
        mAgreementTextView.setEnabled(!value);
    }

    /**
     * Clears errors left by earlier local checks or server codes first. The && chain then stops at
     * the first failure; for example, an empty username skips the email check and both password
     * checks.
     */
    private boolean validate() {
        mUsernameTextInputLayout.setError(null);
        mPasswordTextInputLayout.setError(null);
        mConfirmPasswordTextInputLayout.setError(null);

        return ValidationHelper.notEmpty(getContext(), mUsernameTextInputLayout)
                && ValidationHelper.email(getContext(), mUsernameTextInputLayout)
                && ValidationHelper.notEmpty(getContext(), mPasswordTextInputLayout)
                && ValidationHelper.passwordsMatch(getContext(), mPasswordTextInputLayout, mConfirmPasswordTextInputLayout);
    }

    /**
     * The OK button dismisses the whole registration dialog, not just this alert.
     */
    private void showSuccessMessage(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.register_register)
                .setMessage(R.string.register_success)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                    }
                })
                .show();
    }

    private void showErrorMessage(final Activity activity) {
        Toast.makeText(activity, R.string.register_failure, Toast.LENGTH_LONG).show();
    }

    /**
     * Username codes set an error on the username field and password codes on the password field;
     * the confirmation field never gets a server error. Any unknown code, such as "quota", is
     * shown as-is in a long toast.
     */
    private void showUserErrorMessage(String errorCode, String username, Activity activity) {
        switch (errorCode) {
            case "user-exists":
                mUsernameTextInputLayout.setError(getString(R.string.validation_user_exists));
                break;
            case "username-is-invalid":
                mUsernameTextInputLayout.setError(getString(R.string.validation_username_is_invalid));
                break;
            case "password-too-short":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_too_short));
                break;
            case "password-too-long":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_too_long));
                break;
            case "password-misses-letter":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_misses_letter));
                break;
            case "password-misses-digit":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_misses_digit));
                break;
            case "password-has-too-many-repeats":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_has_too_many_repeats));
                break;
            case "password-has-whitespace":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_has_whitespace));
                break;
            case "password-unexpected-error":
                mPasswordTextInputLayout.setError(getString(R.string.validation_password_invalid));
                // Only this code is logged, with the username attached as a property.
                mLoggingManager.info("PasswordUnexpectedError", mLoggingManager.propertiesOf("username", username));
                break;
            default:
                Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
