/*
 * Carries the comment data of one socket event; every field is nullable with a null default, so
 * absent fields still construct.
 */
package ru.zalsarel.domain.models.websocket

import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Author

data class StompMessageBody(
    val commentId: Long? = null,
    val ticketId: Long? = null,
    val creationDate: String? = null,
    val message: String? = null,
    val author: Author? = null,
    val files: List<AttachedFile>? = null
)
