package ru.zalsarel.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.zalsarel.data.database.model.RequestCommentDb

@Dao
interface RequestCommentsDao {

    @Query("SELECT * FROM `RequestCommentDb` WHERE :requestId==requestId ORDER BY comment_date ASC, createdTimestamp ASC")
    suspend fun getCommentsByRequestId(requestId: Long): List<RequestCommentDb>

    @Insert
    suspend fun insert(comment: RequestCommentDb): Long

    @Query("DELETE FROM `RequestCommentDb` WHERE requestId==:requestId AND id==:commentId")
    suspend fun deleteComment(requestId: Long, commentId: Long)

    /**
     * A null argument disables its branch, so passing both ids as null matches nothing and returns
     * null.
     */
    @Query("SELECT * FROM `RequestCommentDb` WHERE (:commentId IS NOT NULL AND commentId==:commentId) OR (:ticketId IS NOT NULL AND ticket_id==:ticketId) LIMIT 1")
    suspend fun findComment(commentId: Long?, ticketId: Long?): RequestCommentDb?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(comment: RequestCommentDb)

    /**
     * Uploaded comments are removed here, while local unsent ones stay so they can still be sent.
     */
    @Query("DELETE FROM `RequestCommentDb` WHERE requestId==:requestId AND uploaded==1")
    suspend fun clearSynchronizedCommentsByRequestId(requestId: Long)

    /**
     * Only purely local comments qualify: not uploaded and carrying neither a server comment id
     * nor a ticket id.
     */
    @Query("SELECT * FROM `RequestCommentDb` WHERE requestId==:requestId AND uploaded==0 AND commentId IS NULL AND ticket_id IS NULL ORDER BY comment_date ASC, createdTimestamp ASC")
    suspend fun getNotSynchronizedComments(requestId: Long): List<RequestCommentDb>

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
