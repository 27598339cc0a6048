package ru.zalsarel.data.database.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zalsarel.domain.models.AttachedFile

/**
 * The unique index on commentId and ticketId keeps one row per server comment in a ticket; id is
 * the local key, so unsent rows with a null commentId can coexist.
 */
@Entity(tableName = "request_comments",indices = [Index(value = ["commentId","ticketId"], unique = true)])

data class RequestCommentDb(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0, // Инкрементированный ключ
    val commentId: Long ? = 0,
    val ticketId: Long ? = 0,
    val creationDate: String? = null,
    val message: String? = "",
    @Embedded
    val author: AuthorDb? = null,
    val files: List<AttachedFile>? = null,
    val myComment: Boolean? = false,
    val isSynchronized: Boolean = false
)
