package ru.zalsarel.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.zalsarel.data.database.model.RequestCommentDb

@Dao
interface RequestCommentsDao {

    @Query("SELECT * FROM comment where ticket_id=:requestId order by creation_date_object asc")
    suspend fun getCommentsByRequestId(requestId: Long): List<RequestCommentDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(comment: RequestCommentDb): Long

    @Query("DELETE FROM comment where ticket_id=:requestId and comment_id=:commentId")
    suspend fun deleteComment(requestId: Long, commentId: Long)

    /**
     * Both ids must match; a null id matches nothing, so the result is then null.
     */
    @Query("SELECT * FROM comment WHERE comment_id = :commentId AND ticket_id = :ticketId LIMIT 1")
    suspend fun findComment(commentId: Long?, ticketId: Long?): RequestCommentDb?

    @Update
    suspend fun update(comment: RequestCommentDb)

    /**
     * Uploaded comments are removed here, while local unsent ones stay so they can still be sent.
     */
    @Query("DELETE FROM comment where ticket_id=:requestId and is_synchronized = 1")
    suspend fun clearSynchronizedCommentsByRequestId(requestId: Long)

    /**
     * The comments of the request not yet synchronized with the server.
     */
    @Query("SELECT * FROM comment where ticket_id=:requestId and is_synchronized = 0")
    suspend fun getNotSynchronizedComments(requestId: Long): List<RequestCommentDb>

    @Transaction
    // Comments without a local id are matched to stored ones by comment or ticket id
    suspend fun insertOrUpdateComments(comments: List<RequestCommentDb>) {
        for (comment in comments) {
            // A nonzero local id goes straight to insert, which fails if that id already exists
            // because insert sets no conflict strategy.
            if (comment.id != 0L) {
                insert(comment)
            } else {
                val existing = findComment(comment.commentId, comment.ticketId)
                if (existing != null) {
                    // Keeps the stored row's local id so the update replaces that row instead of
                    // adding a duplicate.
                    update(comment.copy(id = existing.id))
                } else {
                    insert(comment)
                }
            }
        }
    }

}
