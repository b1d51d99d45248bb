package ru.telrotix.shared.model

import kotlinx.serialization.Serializable

// The image upload's answer
@Serializable
data class Image(
    val id: Long,
    val filename: String,
    val extension: String,
)
