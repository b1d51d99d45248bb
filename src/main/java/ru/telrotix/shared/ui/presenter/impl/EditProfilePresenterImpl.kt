/*
 * Drives an edit-profile screen. It fetches the user, validates and submits a new name with an
 * optional uploaded image, and deletes the account, all through UserService callbacks. Every
 * result reaches the view through applyCommand, which runs the command on the attached view or
 * queues it until attach is called, so callbacks that finish while detached are not lost. The user
 * stored by getUser supplies the current image id when no new image is given, so getUser should
 * succeed before updateProfile is called without an image.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import ru.telrotix.shared.model.Image
import ru.telrotix.shared.model.User
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.presenter.EditProfilePresenter
import ru.telrotix.shared.ui.presenter.EditProfilePresenter.Action
import ru.telrotix.shared.ui.presenter.EditProfilePresenter.View
import ru.telrotix.shared.ui.validator.InputValidator

class EditProfilePresenterImpl(
    private val userService: UserService,
    private val inputValidator: InputValidator
) : EditProfilePresenter {
    private var view: View? = null
    private var user: User? = null

    // Commands issued while no view is attached; replayed on attach
    private val commandQueue: MutableList<(View) -> Unit> = ArrayList()

    override fun attach(view: View) {
        this.view = view
        // Drains the queue in the order commands were added. Because view is set first, any
        // command that calls applyCommand while running is executed at once instead of being
        // queued again.
        while (commandQueue.isNotEmpty()) commandQueue.removeFirst().invoke(view)
    }

    override fun detach() {
        // From now on, results are queued rather than shown.
        view = null
    }

    override fun getUser() {
        userService.getUser(object : OperationCallback<User> {
            override fun onComplete(status: OperationCallback.Status, data: User?) {
                if (status == OperationCallback.Status.SUCCESS && data != null) {
                    user = data
                    applyCommand { it.onSuccess(data) }
                } else {
                    applyCommand { it.onFailure(MR.strings.failure_profile.desc()) }
                }
            }
        })
    }

    override fun updateProfile(name: String, imagePath: String?) {
        val trimmedName = name.trim()
        // A non-null validator result is split into the offending input and its message, which are
        // shown on the view. The method then returns without contacting the service.
        validate(trimmedName)?.let { (input, reason) -> applyCommand { it.onUserError(input, reason) }; return }
        val loggedInUser = user
        if (imagePath != null) {
            applyCommand { it.setLoadingState(true) }
            userService.uploadImage(imagePath, object : OperationCallback<Image> {
                override fun onComplete(status: OperationCallback.Status, data: Image?) {
                    // Loading is cleared before the outcome is known. On success, the next
                    // updateProfile step turns it on again for the update request.
                    applyCommand { it.setLoadingState(false) }
                    if (status == OperationCallback.Status.SUCCESS && data != null) {
                        // Continues with the uploaded image's id in place of the local path.
                        updateProfile(trimmedName, data.id)
                    } else {
                        applyCommand { it.onFailure(MR.strings.failure_image_upload.desc()) }
                    }
                }
            })
        } else if (loggedInUser != null) {
            // With no new image, the user's existing image id is kept. This needs a user stored by
            // an earlier successful getUser; otherwise the failure branch below runs.
            updateProfile(trimmedName, loggedInUser.userImageId)
        } else {
            applyCommand { it.onFailure(MR.strings.failure_edit_profile.desc()) }
        }
    }

    override fun deleteAccount() {
        applyCommand { it.setLoadingState(true) }
        userService.delete(object : OperationCallback<String> {
            override fun onComplete(status: OperationCallback.Status, data: String?) {
                applyCommand { it.setLoadingState(false) }
                if (status == OperationCallback.Status.SUCCESS) {
                    // Success ignores data here and is reported as the DELETE_ACCOUNT action.
                    applyCommand { it.onSuccess(Action.DELETE_ACCOUNT) }
                } else {
                    applyCommand { it.onFailure(MR.strings.failure_delete.desc()) }
                }
            }
        })
    }

    private fun validate(name: String) =
        inputValidator.notEmpty(View.Input.NAME, name)

    private fun updateProfile(name: String, imageId: Long) {
        applyCommand { it.setLoadingState(true) }
        userService.update(name, imageId, object : OperationCallback<String> {
            override fun onComplete(status: OperationCallback.Status, data: String?) {
                applyCommand(UpdateProfileFinishedCommand)
                when (status) {
                    OperationCallback.Status.SUCCESS -> applyCommand(UpdateProfileSucceededCommand)
                    OperationCallback.Status.ERROR -> applyCommand(UpdateProfileFailedCommand)
                    // A USER_ERROR carries its reason code in data. When that code is present, it
                    // is turned into a message for the name field.
                    OperationCallback.Status.USER_ERROR -> if (data != null) showUserError(data) else applyCommand(
                        UpdateProfileUnknownUserErrorCommand
                    )
                    else -> { /* no-op */
                    }
                }
            }
        })
    }

    private fun showUserError(error: String) {
        // Known error codes map to localized messages. Any other code is shown to the user as its
        // raw text.
        val errorDesc = when (error) {
            "name-exists" -> MR.strings.validation_name_exists.desc()
            "name-too-short" -> MR.strings.validation_name_too_short.desc()
            "name-too-long" -> MR.strings.validation_name_too_long.desc()
            else -> StringDesc.Raw(error)
        }
        applyCommand { it.onUserError(View.Input.NAME, errorDesc) }
    }

    private fun applyCommand(command: (View) -> Unit) {
        // let returns Unit, which is non-null, so the command is queued only when no view is
        // attached.
        view?.let(command) ?: commandQueue.add(command)
    }
}
