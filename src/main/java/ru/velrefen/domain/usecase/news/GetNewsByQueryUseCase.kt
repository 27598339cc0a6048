/*
 * Searches news by a text query through the news repository and returns the matching results
 * wrapped in a ResponseResult.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.SearchResult
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsByQueryUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(query: String): ResponseResult<List<SearchResult>> = repository.searchNews(query)
}
