/*
 * Loads one page of comments for a news item from the news repository, which receives both the
 * item's numeric id and its uuid.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsCommentsUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(newsId: Long, newsUuid: String, page: Int): ResponseResult<List<AdvertComment>> = repository.getNewsComments(newsId, newsUuid, page)
}
