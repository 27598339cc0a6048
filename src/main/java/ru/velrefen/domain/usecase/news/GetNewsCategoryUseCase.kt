/*
 * Fetches a single news category by its id from the news repository and returns the repository's
 * ResponseResult unchanged.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AdvertCategory
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsCategoryUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(categoryId: Long): ResponseResult<AdvertCategory> = repository.getCategory(categoryId)
}
