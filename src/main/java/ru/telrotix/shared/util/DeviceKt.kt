/*
 * Puts the four Device values into JSON object text in id, model, os, osVersion order.
 */
@file:JvmName("DeviceKt")

package ru.telrotix.shared.util

fun Device.toJson(): String {
    return """{"id": "${uniqueIdentifier()}", "model": "${model()}", "os": "${os()}", "osVersion": "${osVersion()}"}"""
}
