/*
 * Exposes the news feed as a paged Flow of adverts from the repository, filtered by sort type and
 * an optional category id.
 */
package ru.velrefen.domain.usecase.news

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.repository.news.NewsRepository

class GetNewsUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    operator fun invoke(sortType: String, categoryId: Long?): Flow<PagingData<Advert>> = repository.getNews(sortType, categoryId)
}
