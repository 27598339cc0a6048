/*
 * Removes one comment from the local cache, using the comment's ticketId as the request id.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.domain.repository.ChatRepository

class DeleteCommentUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {

    suspend operator fun invoke(comment: RequestComment): ResponseResult<Unit> {
        val requestId = comment.ticketId
        val commentId = comment.commentId
        // Without both ids there is nothing to address, so a default ErrorModelUi is returned and
        // the repository is not called.
        return if (requestId == null || commentId == null) {
            ResponseResult.Error(ErrorModelUi())
        } else {
            chatRepository.deleteFromCache(requestId, commentId)
        }
    }
}
