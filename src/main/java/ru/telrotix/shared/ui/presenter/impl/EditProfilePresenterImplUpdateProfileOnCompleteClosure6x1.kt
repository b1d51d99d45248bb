package ru.telrotix.shared.ui.presenter.impl

import ru.telrotix.shared.ui.presenter.EditProfilePresenter

internal object EditProfilePresenterImplUpdateProfileOnCompleteClosure6x1 : (EditProfilePresenter.View) -> Unit {
    override fun invoke(view: EditProfilePresenter.View) {
        view.setLoadingState(false)
    }
}
