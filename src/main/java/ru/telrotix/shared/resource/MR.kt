/*
 * Exposes the shared module's Android string resources as typed handles in the moko-resources
 * shape, so common code can refer to messages without touching Android's R class. MR groups one
 * container per resource kind. Only strings has entries, and each entry wraps an id from
 * ru.telrotix.shared.R. Nothing runs until a container is first accessed, because Kotlin objects
 * initialize lazily.
 */
package ru.telrotix.shared.resource

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Root lookup point. Callers reach resources as MR.strings.name. Renaming any nested object or
 * property here breaks every call site that uses it.
 */
object MR {
  /**
   * This container and the other non-string ones declare no entries, so nothing in these
   * categories can be referenced through MR until properties are added to them.
   */
  object assets : ResourceContainer<AssetResource>

  object colors : ResourceContainer<ColorResource>

  object files : ResourceContainer<FileResource>

  object fonts : ResourceContainer<FontResource>

  object images : ResourceContainer<ImageResource>

  object plurals : ResourceContainer<PluralsResource>

  /**
   * Each property is a val built once, when strings is first touched. The wrapper stores only the
   * integer resource id; the text itself is looked up later against an Android context, so the
   * current locale applies at lookup time, not at initialization.
   */
  object strings : ResourceContainer<StringResource> {
    /**
     * The failure_ entries run from here through failure_delete. They are separate from the
     * validation_ group below, and callers pick one by name. Every referenced R.string id must
     * exist in the module's string resources, or this file does not compile.
     */
    val failure_login: StringResource = StringResource(ru.telrotix.shared.R.string.failure_login)
    val failure_profile: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_profile)
    val failure_change_password: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_change_password)
    val failure_edit_profile: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_edit_profile)
    val failure_image_upload: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_image_upload)
    val failure_restore_password: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_restore_password)
    val failure_register: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_register)
    val failure_comment_loading: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_comment_loading)
    val failure_commenting: StringResource =
        StringResource(ru.telrotix.shared.R.string.failure_commenting)
    val failure_delete: StringResource = StringResource(ru.telrotix.shared.R.string.failure_delete)
    /**
     * The validation_ group ends at validation_token_is_invalid. The wording of each message lives
     * in the Android strings resource, not here, so changing text needs no change in this file.
     */
    val validation_required_field: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_required_field)
    val validation_email_is_invalid: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_email_is_invalid)
    val validation_username_is_invalid: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_username_is_invalid)
    val validation_password_is_wrong: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_is_wrong)
    val validation_password_invalid: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_invalid)
    val validation_password_misses_letter: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_misses_letter)
    val validation_password_misses_digit: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_misses_digit)
    val validation_password_too_short: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_too_short)
    val validation_password_too_long: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_too_long)
    val validation_password_has_whitespace: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_has_whitespace)
    val validation_password_has_too_many_repeats: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_password_has_too_many_repeats)
    val validation_different_passwords: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_different_passwords)
    val validation_user_exists: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_exists)
    val validation_user_not_found: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_not_found)
    val validation_user_not_local: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_not_local)
    val validation_user_is_disabled: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_is_disabled)
    val validation_user_is_locked: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_is_locked)
    val validation_user_is_local: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_user_is_local)
    val validation_name_too_short: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_name_too_short)
    val validation_name_too_long: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_name_too_long)
    val validation_name_exists: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_name_exists)
    val validation_comment_too_short: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_comment_too_short)
    val validation_comment_too_long: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_comment_too_long)
    val validation_comment_not_found: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_comment_not_found)
    val validation_comment_timeout: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_comment_timeout)
    val validation_restore_password_timeout: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_restore_password_timeout)
    val validation_token_is_invalid: StringResource =
        StringResource(ru.telrotix.shared.R.string.validation_token_is_invalid)
    /**
     * Unlike the other entries, premium and premium_until carry no failure_ or validation_ prefix.
     */
    val premium: StringResource = StringResource(ru.telrotix.shared.R.string.premium)
    /**
     * To add a message, declare the string in the Android resources first, then add a val here
     * that wraps the matching R.string id. Keeping the property name equal to the resource name
     * keeps the mapping easy to check.
     */
    val premium_until: StringResource = StringResource(ru.telrotix.shared.R.string.premium_until)
  }
}
