/*
 * Each check returns the given input paired with a localized error message when the value fails,
 * or null when it passes, so a caller can find failing fields by their non-null results.
 */
package ru.telrotix.shared.ui.validator

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.ui.presenter.base.SubmitPresenter

class InputValidator {
    
    /**
     * Only the empty string fails; a value of spaces such as " " passes.
     */
    fun <T : SubmitPresenter.View.Input> notEmpty(input: T, value: String): Pair<T, StringDesc>? {
        return if (value.isEmpty()) {
            input to MR.strings.validation_required_field.desc()
        } else {
            null
        }
    }
    
    fun <T : SubmitPresenter.View.Input> email(input: T, value: String): Pair<T, StringDesc>? {
        // Flags the input when the value contains no '@' anywhere.
        return if (!value.contains("@")) {
            input to MR.strings.validation_email_is_invalid.desc()
        } else {
            null
        }
    }
    
    fun <T : SubmitPresenter.View.Input> passwordsMatch(
        input: T,
        password: String,
        confirmPassword: String
    ): Pair<T, StringDesc>? {
        // The comparison is exact and case-sensitive, so "Abc" against "abc" fails, while two
        // empty strings pass.
        return if (password != confirmPassword) {
            input to MR.strings.validation_different_passwords.desc()
        } else {
            null
        }
    }
}
