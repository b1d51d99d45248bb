/*
 * Creates a new presenter on each call and wires it to services taken from one LibraryContext. The
 * six user-related presenters share the context's single UserService, and all but the profile
 * presenter also share its single InputValidator, so any state in those spans screens. The recipe
 * detail presenter receives only the comment service.
 */
package ru.telrotix.shared.di

import ru.telrotix.shared.ui.presenter.ChangePasswordPresenter
import ru.telrotix.shared.ui.presenter.EditProfilePresenter
import ru.telrotix.shared.ui.presenter.LoginPresenter
import ru.telrotix.shared.ui.presenter.ProfilePresenter
import ru.telrotix.shared.ui.presenter.RecipeDetailPresenter
import ru.telrotix.shared.ui.presenter.RegisterPresenter
import ru.telrotix.shared.ui.presenter.RestorePasswordPresenter
import ru.telrotix.shared.ui.presenter.impl.ChangePasswordPresenterImpl
import ru.telrotix.shared.ui.presenter.impl.EditProfilePresenterImpl
import ru.telrotix.shared.ui.presenter.impl.LoginPresenterImpl
import ru.telrotix.shared.ui.presenter.impl.ProfilePresenterImpl
import ru.telrotix.shared.ui.presenter.impl.RecipeDetailPresenterImpl
import ru.telrotix.shared.ui.presenter.impl.RegisterPresenterImpl
import ru.telrotix.shared.ui.presenter.impl.RestorePasswordPresenterImpl

/**
 * Holds no state beyond the context; the caller owns each presenter it gets and its lifecycle.
 */
class PresenterFactory(private val libraryContext: LibraryContext) {
    fun createLoginPresenter(): LoginPresenter =
        LoginPresenterImpl(libraryContext.userService, libraryContext.inputValidator)

    /**
     * The only user presenter built without the input validator.
     */
    fun createProfilePresenter(): ProfilePresenter =
        ProfilePresenterImpl(libraryContext.userService)

    fun createChangePasswordPresenter(): ChangePasswordPresenter =
        ChangePasswordPresenterImpl(libraryContext.userService, libraryContext.inputValidator)

    fun createEditProfilePresenter(): EditProfilePresenter =
        EditProfilePresenterImpl(libraryContext.userService, libraryContext.inputValidator)

    fun createRestorePasswordPresenter(): RestorePasswordPresenter =
        RestorePasswordPresenterImpl(libraryContext.userService, libraryContext.inputValidator)

    fun createRegisterPresenter(): RegisterPresenter =
        RegisterPresenterImpl(libraryContext.userService, libraryContext.inputValidator)

    /**
     * Gets commentService rather than userService, so it has no access to the token or the
     * logged-in user.
     */
    fun createRecipeDetailPresenter(): RecipeDetailPresenter =
        RecipeDetailPresenterImpl(libraryContext.commentService)
}
