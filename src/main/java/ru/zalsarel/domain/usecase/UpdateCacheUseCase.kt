/*
 * Writes the given comments to the chat cache through the repository and returns its result
 * unchanged; the sync makes the same call after each send.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.repository.ChatRepository

class UpdateCacheUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(comments: List<RequestComment>): ResponseResult<Unit> {
        return chatRepository.updateCache(comments)
    }
}
