/*
 * Contract for news adverts. It covers a paged Flow filtered by sort type and optional category,
 * text search, categories, single items by UUID, notification toggling, comments by page, and
 * posting comments with optional images.
 */
package ru.velrefen.domain.repository.news

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.AddCommentData
import ru.velrefen.domain.models_old.AdvertCategoriesResultResponse
import ru.velrefen.domain.models_old.AdvertCategory
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.models_old.AdvertNotificationsEnabled
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.SearchResult

interface NewsRepository {
    /**
     * Not a suspend call. categoryId is nullable, and pages arrive as PagingData through the
     * returned Flow.
     */
    fun getNews(sortType: String, categoryId: Long?): Flow<PagingData<Advert>>
    suspend fun searchNews(query: String): ResponseResult<List<SearchResult>>
    suspend fun getCategories(): ResponseResult<AdvertCategoriesResultResponse>
    suspend fun getCategory(categoryId: Long): ResponseResult<AdvertCategory>
    suspend fun getNewsInfo(entityUuid: String): ResponseResult<Advert>
    suspend fun newsToggleNotifications(
        newsId: Long,
        advertNotificationsEnabled: AdvertNotificationsEnabled
    ): ResponseResult<Advert>

    /**
     * Needs both a numeric id and a UUID for the news item, plus a page number.
     */
    suspend fun getNewsComments(
        newsId: Long,
        newsUuid: String,
        page: Int
    ): ResponseResult<List<AdvertComment>>

    /**
     * images is nullable, so a comment can be posted with null instead of an attachment list.
     */
    suspend fun createNewsComment(
        images: List<AttachedFile>?,
        addCommentData: AddCommentData
    ): ResponseResult<AdvertComment>
}
