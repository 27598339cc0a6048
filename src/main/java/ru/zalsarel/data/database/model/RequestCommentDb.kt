package ru.zalsarel.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zalsarel.domain.models.AttachedFile

/**
 * The unique pair of comment_id and ticket_id stops one server comment from being stored twice for
 * the same ticket, while id remains the table's own key.
 */
@Entity(tableName = "comment",indices = [Index(value = ["comment_id","ticket_id"], unique = true)])

data class RequestCommentDb(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0, // Инкрементированный ключ
    @ColumnInfo(name = "comment_id") val commentId: Long ? = 0,
    @ColumnInfo(name = "ticket_id") val ticketId: Long ? = 0,
    @ColumnInfo(name = "creation_date_object") val creationDate: String? = null,
    val message: String? = "",
    @Embedded
    val author: AuthorDb? = null,
    val files: List<AttachedFile>? = null,
    @ColumnInfo(name = "my_comment") val myComment: Boolean? = false,
    @ColumnInfo(name = "is_synchronized") val isSynchronized: Boolean = false
)
