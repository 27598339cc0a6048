/*
 * Plain data holder for an attached file: remote and preview URLs, local uri, size, image flags,
 * owning request, and upload or cache state.
 */
package ru.zalsarel.data.database.model

data class AttachedFileDb(
    val id: Long?,
    val url: String?,
    val previewUrl: String,
    val name: String?,
    val size: Long,
    val isImage: Boolean,
    val date: String?,
    val uri: String?,
    val value: String?,
    val requestId: Long?,
    val isDynamicImage: Boolean?,
    val objectDynamicFieldId: Long?,
    val fileName: String?,
    val uploaded: Boolean?,
    val fromCache: Boolean?
)
