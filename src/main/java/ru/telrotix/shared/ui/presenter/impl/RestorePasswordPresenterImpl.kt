/*
 * Drives the password-restore screen: it validates the username, asks the user service to restore
 * the password, and turns the callback's status into view commands. Every view call goes through
 * applyCommand, so commands issued while no view is attached are queued. The next attach replays
 * them, which lets a result that arrives after detach still reach the screen.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.desc
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.service.OperationCallback.Status
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.presenter.RestorePasswordPresenter
import ru.telrotix.shared.ui.presenter.RestorePasswordPresenter.View
import ru.telrotix.shared.ui.presenter.RestorePasswordPresenter.View.Input.POPUP
import ru.telrotix.shared.ui.presenter.RestorePasswordPresenter.View.Input.USERNAME
import ru.telrotix.shared.ui.validator.InputValidator

class RestorePasswordPresenterImpl(
    private val userService: UserService,
    private val inputValidator: InputValidator
) : RestorePasswordPresenter {

    private var view: View? = null

    // Commands issued while no view is attached; replayed on attach.
    private val commandQueue = mutableListOf<View.() -> Unit>()

    override fun attach(view: View) {
        this.view = view
        while (commandQueue.isNotEmpty()) {
            // Drains the queue first-in first-out, so replayed commands keep their original order,
            // for example the loading flag clears before onSuccess.
            commandQueue.removeFirst().invoke(view)
        }
    }

    override fun detach() {
        this.view = null
    }

    override fun restorePassword(username: String) {
        // A non-null validation result is an (input, message) pair; it is shown and the method
        // returns without calling the service.
        validate(username)
            ?.let { (input, message) ->
                applyCommand { onUserError(input, message) }
                return
            }
        applyCommand { setLoadingState(true) }
        userService.restore(username, object : OperationCallback<String> {
            override fun onComplete(status: Status, error: String?) {
                // Loading is cleared before every outcome, including unhandled statuses.
                applyCommand { setLoadingState(false) }
                when (status) {
                    Status.SUCCESS -> applyCommand { onSuccess() }
                    // A user error with no code falls back to the generic restore failure message.
                    Status.USER_ERROR -> error
                        ?.let(::showUserError)
                        ?: applyCommand { onFailure(MR.strings.failure_restore_password.desc()) }

                    Status.ERROR -> applyCommand { onFailure(MR.strings.failure_restore_password.desc()) }
                    else -> Unit
                }
            }
        })
    }

    /**
     * The email check runs only when notEmpty returns null, so an empty username reports emptiness
     * rather than a bad format.
     */
    private fun validate(username: String) = inputValidator.notEmpty(USERNAME, username)
        ?: inputValidator.email(USERNAME, username)

    private fun showUserError(error: String) {
        // Known server codes map to localized strings; any other code is shown to the user as its
        // raw text.
        val message = when (error) {
            "user-not-found" -> MR.strings.validation_user_not_found.desc()
            "user-not-local" -> MR.strings.validation_user_not_local.desc()
            "user-restore-timeout" -> MR.strings.validation_restore_password_timeout.desc()
            "username-is-invalid" -> MR.strings.validation_username_is_invalid.desc()
            "user-is-disabled" -> MR.strings.validation_user_is_disabled.desc()
            "user-is-locked" -> MR.strings.validation_user_is_locked.desc()
            else -> error.desc()
        }
        // Only the timeout code is shown as a popup; every other code marks the username field.
        val input = if (error == "user-restore-timeout") POPUP else USERNAME
        applyCommand { onUserError(input, message) }
    }

    private fun applyCommand(command: View.() -> Unit) {
        // Runs the command right away when a view is attached, otherwise queues it for the next
        // attach.
        view?.apply { command.invoke(this) } ?: commandQueue.add(command)
    }
}
