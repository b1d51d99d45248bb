/*
 * Shows the current user's profile on a view that may attach and detach. Every view update goes
 * through applyCommand, which runs it on the attached view or queues it for attach to replay in
 * order.
 */
package ru.telrotix.shared.ui.presenter.impl

import dev.icerock.moko.resources.desc.desc
import ru.telrotix.shared.model.User
import ru.telrotix.shared.resource.MR
import ru.telrotix.shared.service.OperationCallback
import ru.telrotix.shared.service.UserService
import ru.telrotix.shared.ui.presenter.ProfilePresenter

class ProfilePresenterImpl(
  private val userService: UserService
) : ProfilePresenter {
  private var view: ProfilePresenter.View? = null
  // Commands issued while no view is attached; replayed in order on attach
  private val commandQueue = mutableListOf<(ProfilePresenter.View) -> Unit>()

  override fun attach(view: ProfilePresenter.View){
    this.view = view
    // Commands run first-in first-out, each removed before it runs.
    while (!commandQueue.isEmpty()){
      commandQueue.removeFirst().invoke(view)
    }
  }

  override fun detach(){
    view = null
  }

  /**
   * True when the service's auth provider equals UserService.LOCAL.
   */
  override fun isLocal() = UserService.LOCAL == userService.authProvider

  override fun getUser() {
    applyCommand { it.setLoadingState(true) }

    userService.getUser(object : OperationCallback<User> {
      override fun onComplete(status: OperationCallback.Status, data: User?) {
        // Loading is cleared before the outcome, so a replayed queue keeps the order: loading on,
        // loading off, result.
        applyCommand { it.setLoadingState(false) }
        // A success status with null data is treated as a failure.
        if (status == OperationCallback.Status.SUCCESS && data != null) {
          applyCommand { it.onSuccess(data) }
        } else {
          applyCommand { it.onFailure(MR.strings.failure_profile.desc()) }
        }
      }
    })
  }

  override fun logout() {
    userService.logout()
  }

  private fun applyCommand(command: (ProfilePresenter.View) -> Unit){
    // The view is read once into a local, so the null check and the call use the same reference.
    val view = this.view
    if (view != null){
      command(view)
    } else {
      commandQueue.add(command)
    }
  }
}
