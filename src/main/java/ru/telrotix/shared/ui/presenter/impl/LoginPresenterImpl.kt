/*
 * Runs the login screen. It first checks the username and password locally, then calls the user
 * service and turns its callback status into view updates. All view updates go through
 * applyCommand, which runs them at once while a view is attached and queues them otherwise. attach
 * replays the queue in order, so results that arrive while detached are shown on the next attach.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.presenter.LoginPresenter
import ru.telrotix.shared.ui.validator.InputValidator

class LoginPresenterImpl(
    private val userService: UserService,
    private val inputValidator: InputValidator,
) : LoginPresenter {

    private var view: LoginPresenter.View? = null
    /**
     * Commands recorded while no view is attached, kept in first-in, first-out order.
     */
    private val commandQueue = mutableListOf<(LoginPresenter.View) -> Unit>()

    override fun attach(view: LoginPresenter.View) {
        this.view = view
        // Each command is removed before it runs, so the queue is empty once attach returns.
        while (commandQueue.isNotEmpty()) {
            commandQueue.removeFirst()(view)
        }
    }

    override fun detach() {
        this.view = null
    }

    override fun login(username: String, password: String) {
        // A non-null result is the first failed check; it is shown on the view and the return
        // skips the service call.
        validate(username, password)?.also {
            applyCommand { view ->
                view.onUserError(it.first, it.second)
            }
            return
        }

        applyCommand { it.setLoadingState(true) }
        userService.login(username, password, object : OperationCallback<String> {
            override fun onComplete(status: OperationCallback.Status, data: String?) {
                // Loading is switched off for every status before the outcome is handled,
                // including statuses the when ignores.
                applyCommand { it.setLoadingState(false) }

                when (status) {
                    OperationCallback.Status.SUCCESS -> applyCommand { it.onSuccess() }
                    OperationCallback.Status.ERROR -> applyCommand { it.onFailure(MR.strings.failure_login.desc()) }
                    // A user error with a code is mapped to a field message; without a code it
                    // falls back to the generic login failure.
                    OperationCallback.Status.USER_ERROR -> {
                        if (data != null) {
                            showUserError(data)
                        } else {
                            applyCommand { it.onFailure(MR.strings.failure_login.desc()) }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun validate(username: String, password: String):
            Pair<LoginPresenter.View.Input, StringDesc>? {
        // The elvis chain stops at the first non-null result. For example, an empty username
        // reports only the USERNAME emptiness error, so the email and password checks never run.
        return inputValidator.notEmpty(LoginPresenter.View.Input.USERNAME, username)
            ?: inputValidator.email(LoginPresenter.View.Input.USERNAME, username)
            ?: inputValidator.notEmpty(LoginPresenter.View.Input.PASSWORD, password)
    }

    private fun showUserError(error: String) {
        // Known codes map to resource strings; any other code is shown as its raw text.
        val message = when (error) {
            "user-not-found" -> MR.strings.validation_user_not_found.desc()
            "user-not-local" -> MR.strings.validation_user_not_local.desc()
            "username-is-invalid" -> MR.strings.validation_username_is_invalid.desc()
            "user-is-disabled" -> MR.strings.validation_user_is_disabled.desc()
            "user-is-locked" -> MR.strings.validation_user_is_locked.desc()
            "password-unexpected-error" -> MR.strings.validation_password_invalid.desc()
            "password-is-wrong" -> MR.strings.validation_password_is_wrong.desc()
            else -> error.desc()
        }

        // Only the two password codes mark the PASSWORD field; every other code, unknown ones
        // included, marks USERNAME.
        val input = when (error) {
            "password-is-wrong", "password-unexpected-error" -> LoginPresenter.View.Input.PASSWORD
            else -> LoginPresenter.View.Input.USERNAME
        }

        applyCommand { it.onUserError(input, message) }
    }

    private fun applyCommand(command: (LoginPresenter.View) -> Unit) {
        // The view is read once into a local, so the null check and the call use the same value.
        val v = view
        if (v != null) {
            command(v)
        } else {
            commandQueue.add(command)
        }
    }
}
