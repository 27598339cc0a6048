/*
 * Maps a RequestDto to the domain Request using the toRequest mapper, as a reusable function
 * object.
 */
package ru.zalsarel.data.repository.datasources.remote

import ru.zalsarel.data.mappers.toRequest
import ru.zalsarel.data.model.RequestDto
import ru.zalsarel.domain.models.Request

internal object ChatRemoteDataSourceImplGetRequestInfoByIdClosure3 : (RequestDto) -> Request {
    override fun invoke(dto: RequestDto): Request = dto.toRequest()
}
