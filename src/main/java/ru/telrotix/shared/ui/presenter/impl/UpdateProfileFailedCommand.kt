/*
 * Stateless command that shows the generic edit-profile failure message on an edit-profile view.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.desc

import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.ui.presenter.EditProfilePresenter

internal object UpdateProfileFailedCommand : (EditProfilePresenter.View) -> Unit {
    override fun invoke(view: EditProfilePresenter.View) {
        view.onFailure(MR.strings.failure_edit_profile.desc())
    }
}
