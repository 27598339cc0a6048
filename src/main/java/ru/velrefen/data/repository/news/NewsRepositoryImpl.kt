/*
 * Serves news adverts, their categories and comments from the API service, passing each one-shot
 * call to the inherited fetchData or fetchPagingData helper with an identity mapper, except
 * search. The advert feed is instead a paging flow whose pages come from an AdvertsDataSource
 * built for the given sort type and category. Comment creation first turns any attached images
 * into upload parts, then posts them with the comment data in the same call.
 */
package ru.velrefen.data.repository.news

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Advert
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.repository.news.datasource.AdvertsDataSource
import ru.velrefen.domain.models_old.AddCommentData
import ru.velrefen.domain.models_old.AdvertCategoriesResultResponse
import ru.velrefen.domain.models_old.AdvertCategory
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.models_old.AdvertNotificationsEnabled
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.SearchResult
import ru.velrefen.domain.repository.news.NewsRepository
import ru.velrefen.helpers.FilesHelper

/**
 * Page size given to the pager; AdvertsDataSource still asks the API for its own fixed 10 per
 * request.
 */
private const val VISIBLE_ADVERTS_COUNT = 10

@Singleton
class NewsRepositoryImpl @Inject constructor(
	private val apiService: APIMethods
) : BaseRepositoryImpl(), NewsRepository {

	/**
	 * The factory builds a new data source whenever the pager needs one, such as after a refresh,
	 * because a PagingSource cannot be reused once invalidated.
	 */
	override fun getNews(sortType: String, categoryId: Long?): Flow<PagingData<Advert>> = Pager(PagingConfig(pageSize = VISIBLE_ADVERTS_COUNT),
		pagingSourceFactory = {
			AdvertsDataSource(
				sortType = sortType,
				categoryId = categoryId,
				apiService = apiService
			)
		}).flow

	override suspend fun getNewsInfo(entityUuid: String): ResponseResult<Advert> = fetchData({
		apiService.getNewsInfo(entityUuid)
	}, mapper = { it })

	override suspend fun getCategories(): ResponseResult<AdvertCategoriesResultResponse> = fetchData(
		{ apiService.getCategories() },
		mapper = { it }
	)

	override suspend fun getCategory(categoryId: Long): ResponseResult<AdvertCategory> = fetchData(
		{ apiService.getCategory(categoryId) },
		mapper = { it }
	)

	/**
	 * Requests 10 comments per page; the page number passes through unchanged.
	 */
	override suspend fun getNewsComments(newsId: Long, newsUuid: String, page: Int): ResponseResult<List<AdvertComment>> =
		fetchPagingData(
			{ apiService.getNewsComments(newsId, page = page, size = 10) },
			mapper = { it }
		)

	override suspend fun createNewsComment(
		images: List<AttachedFile>?,
		addCommentData: AddCommentData
	): ResponseResult<AdvertComment> = fetchData(
		{
			// A null or empty image list skips the upload helper and posts no files.
			val uploadFiles = if (images.isNullOrEmpty()) emptyList() else {
				FilesHelper.uploadFiles(images, "files")
			}
			apiService.postNewsComment(uploadFiles, addCommentData)
		},
		mapper = { it }
	)

	override suspend fun newsToggleNotifications(
		newsId: Long,
		advertNotificationsEnabled: AdvertNotificationsEnabled
	): ResponseResult<Advert> = fetchData({
		apiService.newsToggleNotifications(newsId, advertNotificationsEnabled)
	}, mapper = { it })

	/**
	 * Search results go through AdvertsToSearchResults rather than the identity mapper used by the
	 * other calls.
	 */
	override suspend fun searchNews(query: String): ResponseResult<List<SearchResult>> = fetchData({
		apiService.searchAdverts(query)
	}, mapper = AdvertsToSearchResults)

}
