/*
 * Passes a posted RequestComment through unchanged, as the mapping for its result.
 */
package ru.zalsarel.data.repository.datasources.remote

import ru.zalsarel.domain.models.RequestComment

internal object ChatRemoteDataSourceImplPostUserCommentClosure3 : (RequestComment) -> RequestComment {
    override fun invoke(dto: RequestComment): RequestComment = dto
}
