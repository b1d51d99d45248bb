/*
 * Each check reads the EditText inside the TextInputLayout and returns false on failure; none of
 * them clears an error set earlier.
 */
package ru.telrotix.app.helpers;

import android.content.Context;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

import ru.telrotix.app.R;

/**
 * Checks an input before a request; a failed check shows its error on the input
 */
public class ValidationHelper {

    public static boolean notEmpty(Context context, TextInputLayout input) {
        // Text is not trimmed, so a field of only spaces passes.
        if (getText(input).isEmpty()) {
            input.setError(context.getString(R.string.validation_required_field));
            return false;
        }
        return true;
    }

    public static boolean email(Context context, TextInputLayout input) {
        // An empty field fails here too, since the address pattern needs characters to match.
        if (!Patterns.EMAIL_ADDRESS.matcher(getText(input)).matches()) {
            input.setError(context.getString(R.string.validation_email_is_invalid));
            return false;
        }
        return true;
    }

    public static boolean passwordsMatch(Context context, TextInputLayout password, TextInputLayout confirmPassword) {
        // Exact, case-sensitive comparison; the error goes on the confirmation field, not the
        // first password.
        if (!getText(password).equals(getText(confirmPassword))) {
            confirmPassword.setError(context.getString(R.string.validation_different_passwords));
            return false;
        }
        return true;
    }

    private static String getText(TextInputLayout input) {
        // The layout must contain an EditText.
        return input.getEditText().getText().toString();
    }
}
