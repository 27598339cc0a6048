/*
 * Maps search DTOs to SearchResult entries; a null DTO becomes id -1 with a null subject and null
 * request, so the output is as long as the input.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.models_old.SearchResult

internal object RequestRepositoryImplSearchRequestsClosure3 : (List<RequestDto?>) -> List<SearchResult> {
    override fun invoke(dtoList: List<RequestDto?>): List<SearchResult> {
        return dtoList.map {
            val item = it?.toRequest()
            SearchResult(item?.id ?: -1L, item?.subject, item)
        }
    }
}
