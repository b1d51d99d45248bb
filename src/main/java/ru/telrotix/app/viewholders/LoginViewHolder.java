/*
 * Drives a login form that is shown either as a full fragment or inside a dialog. The constructor
 * stores the view, activity and fragment and injects the logging and user services, and getView
 * looks up every control and attaches its listeners. Dialog mode is switched on only by setting a
 * close listener before getView, and a receipt id set beforehand is sent through the Google
 * sign-in redirect. A login request disables the controls until the service callback runs. That
 * callback must arrive on the main thread, and it then closes the dialog, swaps to the profile,
 * shows a toast or marks the field at fault.
 */
package ru.telrotix.app.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.fragments.BillingDialogFragment;
import ru.telrotix.app.fragments.ProfileFragment;
import ru.telrotix.app.fragments.RegisterDialogFragment;
import ru.telrotix.app.fragments.RestorePasswordFragment;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.ValidationHelper;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;
import ru.telrotix.shared.util.Device;
import ru.telrotix.shared.util.DeviceKt;

public class LoginViewHolder implements FragmentViewHolder {

    /**
     * Filled in through the application component while the constructor runs.
     */
    @Inject
    LoggingManager mLoggingManager;
    @Inject
    UserService mUserService;

    private View mView;
    private Activity mActivity;
    private Fragment mFragment;
    private View.OnClickListener mOnCloseListener;
    /**
     * Defaults to 0 and is only read by the Google redirect in dialog mode.
     */
    private int mReceiptId;
    private LinearProgressIndicator mProgressIndicator;
    private TextInputLayout mUsernameTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private TextView mRestorePasswordTextView;
    private Button mLoginButton;
    private Button mRegisterButton;
    private ImageView mGoogleImageView;
    private Button mPremiumAccessButton;

    /**
     * The activity's application must be a DaggerApplication, and the click handlers also cast the
     * activity to MainActivity, or those casts throw ClassCastException.
     */
    public LoginViewHolder(View view, Activity activity, Fragment fragment) {
        mView = view;
        mActivity = activity;
        mFragment = fragment;
        ((DaggerApplication)activity.getApplication())
                .getApplicationComponent()
                .inject(this);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        mOnCloseListener = listener;
    }

    public void setReceiptId(int id) {
        mReceiptId = id;
    }

    /**
     * Dialog mode is inferred from a close listener being set, so setOnCloseListener must be
     * called before getView for the close button and the receipt id to take effect.
     */
    private boolean isDialog() {
        return mOnCloseListener != null;
    }

    @Override
    public View getView() {
        if (isDialog()) {
            ImageButton closeImageButton = mView.findViewById(R.id.login_close_image_button);
            closeImageButton.setOnClickListener(mOnCloseListener);
            closeImageButton.setVisibility(View.VISIBLE);
        }

        // These lookups fill the fields that setLoadingState and validate use, so those helpers
        // only work after getView has run.
        mProgressIndicator = mView.findViewById(R.id.login_progress_indicator);
        mUsernameTextInputLayout = mView.findViewById(R.id.login_username);
        mPasswordTextInputLayout = mView.findViewById(R.id.login_password);
        mRestorePasswordTextView = mView.findViewById(R.id.login_restore_password);
        mRestorePasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)mActivity).pushFragment(RestorePasswordFragment.newInstance());
            }
        });
        mLoginButton = mView.findViewById(R.id.login_button);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed check returns before any service call and leaves the field errors that
                // validate set.
                if (!validate()) {
                    return;
                }

                // The controls stay disabled until onComplete runs, which blocks a second
                // submission while one is pending.
                setLoadingState(true);

                // The username is captured here so the callback can log it when the password error
                // is unexpected.
                String username = mUsernameTextInputLayout.getEditText().getText().toString();
                String password = mPasswordTextInputLayout.getEditText().getText().toString();

                mUserService.login(username, password, new OperationCallback<String>() {
                    @Override
                    public void onComplete(Status status, String errorCode) {
                        // The callback touches views, so it first checks that it is running on the
                        // main thread.
                        AssertionHelper.assertMainThread();

                        setLoadingState(false);

                        // Any status other than these three only clears the loading state.
                        switch (status) {
                            case SUCCESS:
                                showSuccessMessage();
                                break;
                            case ERROR:
                                showErrorMessage();
                                break;
                            case USER_ERROR:
                                showUserErrorMessage(errorCode, username);
                                break;
                        }
                    }
                });
            }
        });
        mRegisterButton = mView.findViewById(R.id.login_register_button);
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)mActivity).showDialogFragment(RegisterDialogFragment.newInstance());
            }
        });
        mGoogleImageView = mView.findViewById(R.id.google_icon);
        mGoogleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current device is serialized to JSON, then Base64-encoded with the URL-safe
                // alphabet and no line breaks so it fits in a query parameter.
                String device = DeviceKt.toJson(new Device());
                String encodedDevice = Base64.encodeToString(device.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
                // In dialog mode the redirect carries the receipt id, which is 0 if setReceiptId
                // was never called; otherwise it carries the fixed profile target. The URL is
                // opened with ACTION_VIEW, so sign-in continues in whatever app handles it.
                String url = "https://sign-in.example/oauth2/authorize/google?redirect_uri=telrotix://oauth2?redirect=" + (isDialog() ? mReceiptId : "profile") + "&device=" + encodedDevice;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            }
        });
        mPremiumAccessButton = mView.findViewById(R.id.login_premium_access_button);
        mPremiumAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)mActivity).showDialogFragment(BillingDialogFragment.newInstance(BillingDialogFragment.DialogType.SETTINGS));
            }
        });
        // The premium access button is only revealed on the full screen; in dialog mode it keeps
        // the layout's visibility.
        if (!isDialog()) {
            mPremiumAccessButton.setVisibility(View.VISIBLE);
        }

        return mView;
    }

    /**
     * Shows or hides the progress indicator and toggles every interactive control at once, so
     * callers only state whether a request is in flight.
     */
    private void setLoadingState(boolean enable) {
        if (enable) {
            mProgressIndicator.show();
        } else {
            mProgressIndicator.hide();
        }

        mRestorePasswordTextView.setEnabled(!enable);
        mLoginButton.setEnabled(!enable);
        mRegisterButton.setEnabled(!enable);
        mGoogleImageView.setEnabled(!enable);
        mPremiumAccessButton.setEnabled(!enable);
    }

    private boolean validate() {
        // Old errors are cleared first so a server message does not linger after the user corrects
        // the field.
        mUsernameTextInputLayout.setError(null);
        mPasswordTextInputLayout.setError(null);

        // The checks short-circuit in order, so only the first failing check marks a field. For
        // example, an empty username skips both the email and the password checks.
        return ValidationHelper.notEmpty(mActivity, mUsernameTextInputLayout)
                && ValidationHelper.email(mActivity, mUsernameTextInputLayout)
                && ValidationHelper.notEmpty(mActivity, mPasswordTextInputLayout);
    }

    private void showSuccessMessage() {
        // Inside a dialog fragment a successful login just dismisses it; on the full screen the
        // profile replaces the login fragment.
        if (mFragment instanceof DialogFragment) {
            ((DialogFragment)mFragment).dismiss();
        } else {
            ((MainActivity)mActivity).replaceFragment(ProfileFragment.newInstance());
        }
    }

    private void showErrorMessage() {
        Toast.makeText(mActivity, R.string.login_failure, Toast.LENGTH_LONG).show();
    }

    private void showUserErrorMessage(String errorCode, String username) {
        // Known server codes map to a message on the field they concern, and any other code is
        // shown as raw text in a toast.
        switch (errorCode) {
            case "user-not-found":
                mUsernameTextInputLayout.setError(mActivity.getString(R.string.validation_user_not_found));
                break;
            case "user-not-local":
                mUsernameTextInputLayout.setError(mActivity.getString(R.string.validation_user_not_local));
                break;
            case "username-is-invalid":
                mUsernameTextInputLayout.setError(mActivity.getString(R.string.validation_username_is_invalid));
                break;
            case "user-is-disabled":
                mUsernameTextInputLayout.setError(mActivity.getString(R.string.validation_user_is_disabled));
                break;
            case "user-is-locked":
                mUsernameTextInputLayout.setError(mActivity.getString(R.string.validation_user_is_locked));
                break;
            case "password-is-wrong":
                mPasswordTextInputLayout.setError(mActivity.getString(R.string.validation_password_is_wrong));
                break;
            case "password-unexpected-error":
                mPasswordTextInputLayout.setError(mActivity.getString(R.string.validation_password_invalid));
                // Only this code is also reported through the logging manager, with the username
                // attached as a property.
                mLoggingManager.info("PasswordUnexpectedError", mLoggingManager.propertiesOf("username", username));
                break;
            default:
                Toast.makeText(mActivity, errorCode, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
