/*
 * Loads the news categories with one call to the news repository, whose result type is the same
 * one used for advert categories.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AdvertCategoriesResultResponse
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsCategoriesUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(): ResponseResult<AdvertCategoriesResultResponse> = repository.getCategories()
}
