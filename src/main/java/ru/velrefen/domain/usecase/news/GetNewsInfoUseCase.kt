/*
 * Fetches one news item's details from the news repository.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsInfoUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    /**
     * A null uuid becomes an empty string here, so the repository never receives null.
     */
    suspend operator fun invoke(entityUuid: String?): ResponseResult<Advert> = repository.getNewsInfo(entityUuid.orEmpty())
}
