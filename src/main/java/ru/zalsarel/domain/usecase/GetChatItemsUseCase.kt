/*
 * Reads all cached comments for a request and turns them into display items through
 * BuildChatItemDataUseCase. It reads only the cache, so it shows whatever earlier loads stored.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.domain.repository.ChatRepository

class GetChatItemsUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val buildChatItemDataUseCase: BuildChatItemDataUseCase
) {

    suspend operator fun invoke(requestId: Long): ResponseResult<List<ChatItemData>> {
        val commentsResult = chatRepository.getCachedComments(requestId)
        return when (commentsResult) {
            is ResponseResult.Success -> {
                // The cached list goes in unchanged, so date headers and corner flags follow the
                // repository's order.
                ResponseResult.Success(buildChatItemDataUseCase.invoke(commentsResult.data))
            }

            is ResponseResult.Error -> commentsResult
        }
    }
}
