/*
 * Inserts one comment through the chat repository and returns the repository's Long result
 * unchanged, with no checks or mapping of its own.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.repository.ChatRepository

class InsertCommentUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(comment: RequestComment): ResponseResult<Long> {
        return chatRepository.insertComment(comment)
    }
}
