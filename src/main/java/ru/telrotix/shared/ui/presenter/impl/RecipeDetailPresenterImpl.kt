/*
 * Shows and posts recipe comments for a view. Each public call sends a loading-state command, asks
 * CommentService, and turns the callback's status and data into success, failure or user-error
 * commands. All view calls go through applyCommand, which runs them now if a view is attached or
 * queues them otherwise, so results that arrive while detached reach the next attached view in
 * order.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.StringDesc
import ru.telrotix.shared.model.Comment
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.CommentService
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.ui.presenter.RecipeDetailPresenter

class RecipeDetailPresenterImpl(
    private val commentService: CommentService
) : RecipeDetailPresenter {

    private var view: RecipeDetailPresenter.View? = null
    // Commands issued while no view is attached; replayed on attach
    private val commandQueue: MutableList<(RecipeDetailPresenter.View) -> Unit> = mutableListOf()

    override fun attach(view: RecipeDetailPresenter.View) {
        this.view = view

        // Queued commands run oldest first and are removed as they run, so none is replayed twice.
        while (commandQueue.isNotEmpty()) {
            commandQueue.removeFirst()(view)
        }
    }

    override fun detach() {
        // Pending service callbacks still fire after this, and their commands wait in the queue.
        this.view = null
    }

    override fun getComments(recipeId: Long) {
        applyCommand { it.setCommentLoadingState(true) }

        commentService.getComments(recipeId, object : OperationCallback<List<Comment>?> {
            override fun onComplete(status: OperationCallback.Status, data: List<Comment>?) {
                // Loading stops before the result command, so the view sees them in that order.
                applyCommand { it.setCommentLoadingState(false) }

                // A SUCCESS status with null data is still shown as a loading failure.
                if (status == OperationCallback.Status.SUCCESS && data != null) {
                    applyCommand { it.onSuccess(data) }
                } else {
                    applyCommand { it.onFailure(StringDesc.Resource(MR.strings.failure_comment_loading)) }
                }
            }
        })
    }

    override fun comment(text: String, recipeId: Long, parentId: Long?) {
        applyCommand { it.setLoadingState(true) }

        commentService.comment(text, recipeId, parentId, object : OperationCallback<Any?> {
            override fun onComplete(status: OperationCallback.Status, data: Any?) {
                applyCommand { it.setLoadingState(false) }

                when (status) {
                    OperationCallback.Status.SUCCESS -> {
                        (data as? Comment)
                            ?.let { comment -> applyCommand { it.onSuccess(comment) } }
                            ?: applyCommand { it.onFailure(StringDesc.Resource(MR.strings.failure_commenting)) }
                    }
                    OperationCallback.Status.ERROR ->
                        applyCommand { it.onFailure(StringDesc.Resource(MR.strings.failure_commenting)) }
                    OperationCallback.Status.USER_ERROR -> {
                        (data as? String)
                            ?.let { error -> showUserError(error) }
                            ?: applyCommand { it.onFailure(StringDesc.Resource(MR.strings.failure_commenting)) }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun showUserError(error: String) {
        // The four known codes map to localized texts, and any other code is shown raw.
        val message: StringDesc = when (error) {
            "comment-too-short" -> StringDesc.Resource(MR.strings.validation_comment_too_short)
            "comment-too-long" -> StringDesc.Resource(MR.strings.validation_comment_too_long)
            "comment-not-found" -> StringDesc.Resource(MR.strings.validation_comment_not_found)
            "comment-timeout" -> StringDesc.Resource(MR.strings.validation_comment_timeout)
            else -> StringDesc.Raw(error)
        }
        applyCommand { it.onUserError(RecipeDetailPresenter.View.Input.POPUP, message) }
    }

    private fun applyCommand(command: (RecipeDetailPresenter.View) -> Unit) {
        // When a view is attached, let returns the command's Unit, which is non-null, so the
        // command is not also queued.
        view?.let(command) ?: commandQueue.add(command)
    }
}
