/*
 * Reports details of the running Android device; the identifier is generated once and kept in
 * Settings under UNIQUE_ID_KEY, so later calls return the same value.
 */
package ru.telrotix.shared.util

import android.os.Build
import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import java.util.UUID

class Device {
    private val settings: Settings = Settings()

    companion object {
        const val UNIQUE_ID_KEY = "unique_id_key"
    }

    fun uniqueIdentifier(): String {
        if (!settings.hasKey(UNIQUE_ID_KEY)) {
            val uuid = UUID.randomUUID()
            settings.putString(UNIQUE_ID_KEY, uuid.toString())
        }
        // The !! depends on the key having been written just above when it was missing.
        return settings[UNIQUE_ID_KEY]!!
    }

    fun model(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    fun os(): String {
        return "Android"
    }

    fun osVersion(): String {
        // Gives text such as "13 (API 33)".
        return "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }
}
