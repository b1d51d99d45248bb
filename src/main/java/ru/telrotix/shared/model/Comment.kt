/*
 * Holds one comment as a value type with Long ids; parent is its only nullable field.
 */
package ru.telrotix.shared.model

data class Comment(
    val id: Long,
    val recipeId: Long,
    val text: String,
    val createdById: Long,
    val createdByName: String,
    val createdByAvatar: String,
    val parent: String?,
    val createdAt: String,
    val treeLevel: Int,
    val path: String,
)
