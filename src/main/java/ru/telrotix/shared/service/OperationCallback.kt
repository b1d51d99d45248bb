/*
 * Callback contract through which services report a status and an optional result.
 */
package ru.telrotix.shared.service

interface OperationCallback<T> {
    fun onComplete(status: Status, data: T?)

    enum class Status {
        SUCCESS,
        ERROR,
        USER_ERROR
    }
}
