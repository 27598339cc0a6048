/*
 * Passes straight through to the repository's getRequestInfo, returning its result unchanged.
 */
package ru.zalsarel.domain.usecase

import javax.inject.Inject
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.repository.ChatRepository

class GetRequestInfoUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {

    suspend operator fun invoke(requestId: Long): ResponseResult<Request> =
        chatRepository.getRequestInfo(requestId = requestId)
}
