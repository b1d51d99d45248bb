/*
 * Stateless command that reports success of the UPDATE_PROFILE action to an edit-profile view.
 */
package ru.telrotix.shared.ui.presenter.impl

import ru.telrotix.shared.ui.presenter.EditProfilePresenter

internal object UpdateProfileSucceededCommand : (EditProfilePresenter.View) -> Unit {
    override fun invoke(view: EditProfilePresenter.View) {
        view.onSuccess(EditProfilePresenter.Action.UPDATE_PROFILE)
    }
}
