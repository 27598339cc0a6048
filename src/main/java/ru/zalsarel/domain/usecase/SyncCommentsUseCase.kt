/*
 * Re-sends each cached, not yet synchronized comment for a request, one at a time through
 * SendCommentUseCase. Each comment sent is written back to the cache at once. If a later send
 * fails, comments already sent stay updated in the cache, but the caller gets only the error.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.repository.ChatRepository

class SyncCommentsUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val sendCommentUseCase: SendCommentUseCase
) {
    suspend operator fun invoke(requestId: Long): ResponseResult<List<RequestComment>> {
        val cachedNotSynced = chatRepository.getCachedNotSynchronizedComments(requestId)
        // If the cache cannot be read, nothing is sent.
        if (cachedNotSynced !is ResponseResult.Success) {
            return cachedNotSynced
        }
        val cached = cachedNotSynced.data
        val result = mutableListOf<RequestComment>()
        cached.forEach { comment ->
            // Stops at the first failed send
            when (val commentResult = sendCommentUseCase(comment)) {
                is ResponseResult.Error -> return commentResult
                is ResponseResult.Success -> {
                    val updatedComment = commentResult.data?.copy(cacheId = comment.cacheId)
                    // A success with null data is neither cached nor returned.
                    updatedComment?.let {
                        chatRepository.updateCache(listOf(it))
                        result.add(it)
                    }
                }
            }
        }
        // Holds only the comments that came back with data, in the order the repository listed
        // them.
        return ResponseResult.Success(result)
    }
}
