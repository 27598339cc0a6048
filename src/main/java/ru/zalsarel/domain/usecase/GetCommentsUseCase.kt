/*
 * Loads one page of comments for a request and role, then writes it into the cache before
 * returning it.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.Role
import ru.zalsarel.domain.repository.ChatRepository

class GetCommentsUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {

    suspend operator fun invoke(requestId: Long, page: Int, role: Role): ResponseResult<List<RequestComment>> {
        return when (val result = chatRepository.loadComments(requestId, page, role)) {
            is ResponseResult.Success -> {
                // Clearing happens only on the first page and only after a successful load, so a
                // failed refresh leaves the cache intact. The result of clearing is not checked.
                if (page == 0) {
                    chatRepository.clearSynchronizedComments(requestId)
                }

                val fillCacheRes = chatRepository.updateCache(result.data)
                // A cache write failure replaces the loaded data with that error, even though the
                // load succeeded.
                if (fillCacheRes is ResponseResult.Error) fillCacheRes else result
            }

            is ResponseResult.Error -> result
        }
    }
}
