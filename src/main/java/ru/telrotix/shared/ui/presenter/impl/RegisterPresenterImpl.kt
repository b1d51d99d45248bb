/*
 * Runs the registration screen flow: it checks the input locally, then calls the user service and
 * turns each outcome into view commands. Every view update goes through applyCommand. That method
 * runs the update at once when a view is attached; otherwise it queues the update. attach then
 * replays the queue in order, so outcomes that arrive while the screen is detached are not lost.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.presenter.RegisterPresenter
import ru.telrotix.shared.ui.validator.InputValidator

class RegisterPresenterImpl(
    private val userService: UserService,
    private val inputValidator: InputValidator,
) : RegisterPresenter {

    /**
     * Null between detach and the next attach; while null, commands pile up in commandQueue
     * instead of running.
     */
    private var view: RegisterPresenter.View? = null

    // Commands issued while no view is attached; replayed in order on attach.
    private val commandQueue: MutableList<(RegisterPresenter.View) -> Unit> = mutableListOf()

    /**
     * The view is set before draining, so any command issued during the replay runs directly
     * rather than joining the queue.
     */
    override fun attach(view: RegisterPresenter.View) {
        this.view = view
        while (commandQueue.isNotEmpty()) {
            commandQueue.removeFirst()(view)
        }
    }

    /**
     * The queue is kept, so commands issued after this wait for the next attach.
     */
    override fun detach() {
        view = null
    }

    /**
     * A validation error stops here, so the service is never called and the loading state is never
     * shown.
     */
    override fun register(username: String, password: String, confirmPassword: String) {
        val error = validate(username, password, confirmPassword)
        if (error != null) {
            applyCommand { it.onUserError(error.first, error.second) }
            return
        }
        applyCommand { it.setLoadingState(true) }

        userService.register(username, password, object : OperationCallback<String> {
            override fun onComplete(status: OperationCallback.Status, data: String?) {
                // Loading is cleared before the outcome is dispatched, so the view leaves the
                // loading state before it shows success or failure.
                applyCommand { it.setLoadingState(false) }
                when (status) {
                    OperationCallback.Status.SUCCESS -> {
                        applyCommand { it.onSuccess() }
                    }

                    OperationCallback.Status.ERROR -> {
                        applyCommand { it.onFailure(MR.strings.failure_register.desc()) }
                    }

                    OperationCallback.Status.USER_ERROR -> {
                        // A USER_ERROR with no data falls back to the generic registration failure
                        // message.
                        data?.let { showUserError(it) } ?: run {
                            applyCommand { it.onFailure(MR.strings.failure_register.desc()) }
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * The first check that returns an error wins, and a null result moves the chain on; an empty
     * username reports the notEmpty error, not the email error.
     */
    private fun validate(
        username: String,
        password: String,
        confirmPassword: String,
    ): Pair<RegisterPresenter.View.Input, StringDesc>? =
        inputValidator.notEmpty(RegisterPresenter.View.Input.USERNAME, username)
            ?: inputValidator.email(RegisterPresenter.View.Input.USERNAME, username)
            ?: inputValidator.notEmpty(RegisterPresenter.View.Input.PASSWORD, password)
            ?: inputValidator.passwordsMatch(
                RegisterPresenter.View.Input.CONFIRM_PASSWORD,
                password,
                confirmPassword,
            )

    private fun showUserError(error: String) {
        val errorDesc = when (error) {
            "user-exists" -> MR.strings.validation_user_exists.desc()
            "password-has-whitespace" -> MR.strings.validation_password_has_whitespace.desc()
            "password-too-short" -> MR.strings.validation_password_too_short.desc()
            "username-is-invalid" -> MR.strings.validation_username_is_invalid.desc()
            "password-misses-digit" -> MR.strings.validation_password_misses_digit.desc()
            "password-misses-letter" -> MR.strings.validation_password_misses_letter.desc()
            "password-has-too-many-repeats" -> MR.strings.validation_password_has_too_many_repeats.desc()
            "password-unexpected-error" -> MR.strings.validation_password_invalid.desc()
            "password-too-long" -> MR.strings.validation_password_too_long.desc()
            else -> error.desc()
        }
        // Only these two codes point at the username field; every other code, unknown ones
        // included, is shown on the password field.
        val input = if (error == "user-exists" || error == "username-is-invalid") {
            RegisterPresenter.View.Input.USERNAME
        } else {
            RegisterPresenter.View.Input.PASSWORD
        }
        applyCommand { it.onUserError(input, errorDesc) }
    }

    private fun applyCommand(command: (RegisterPresenter.View) -> Unit) {
        // Each command issued while detached adds one queued entry.
        view?.let { command(it) } ?: commandQueue.add(command)
    }
}
