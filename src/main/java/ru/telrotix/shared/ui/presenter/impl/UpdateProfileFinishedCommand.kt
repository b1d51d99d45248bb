/*
 * Stateless command that switches off an edit-profile view's loading state.
 */
package ru.telrotix.shared.ui.presenter.impl

import ru.telrotix.shared.ui.presenter.EditProfilePresenter

internal object UpdateProfileFinishedCommand : (EditProfilePresenter.View) -> Unit {
    override fun invoke(view: EditProfilePresenter.View) {
        view.setLoadingState(false)
    }
}
