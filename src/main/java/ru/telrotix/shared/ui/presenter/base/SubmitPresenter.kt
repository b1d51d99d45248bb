package ru.telrotix.shared.ui.presenter.base

interface SubmitPresenter {
    interface View {
        // An input field a validation error points at
        interface Input
    }
}
