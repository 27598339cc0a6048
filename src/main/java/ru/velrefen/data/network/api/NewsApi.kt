package ru.velrefen.data.network.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.AddCommentData
import ru.velrefen.domain.models_old.AdvertCategoriesResultResponse
import ru.velrefen.domain.models_old.AdvertCategory
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.models_old.AdvertNotificationsEnabled
import ru.velrefen.domain.models_old.EditCommentData
import ru.velrefen.domain.models_old.PageInfo

/**
 * News (advert) feed, comments and categories.
 */
interface NewsApi {

    /**
     * Получить объявления
     * @param page - page number
     * @param categoryId - category id
     * @param sortType - sort type
     * @return Список объявлений
     */
    @GET("api/api/news?archival=false")
    suspend fun getNews(
        @Query(value = "sort", encoded = true) sortType: String?,
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<Advert>>

    /**
     * Get advert information
     * @param entityUuid - advert uuid
     * @return Advert object
     */
    @GET("api/api/news/uuid/{entityUuid}")
    suspend fun getNewsInfo(@Path("entityUuid") entityUuid: String): Response<Advert>

    /**
     * Get comments list of advert
     * @param newsId - advert id
     * @param page - page
     * @param size - page size
     * @return Список комментариев
     */
    @GET("api/api/news-comments?sort=creationDate,desc")
    suspend fun getNewsComments(
        @Query("newsId") newsId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<AdvertComment>>

    /**
     * Включить или выключить уведомления для объявления
     * @param newsId - advert id
     * @param advertNotificationsEnabled - включить или выключить
     * @return Объявление
     */
    @POST("api/api/news/{newsId}/toggle-notifications")
    suspend fun newsToggleNotifications(
        @Path("newsId") newsId: Long,
        @Body advertNotificationsEnabled: AdvertNotificationsEnabled,
    ): Response<Advert>

    /**
     * Отправить комментарий к объявлению
     * @param files - список файлов
     * @param addCommentData - данные
     * @return Созданный комментарий
     */
    @Multipart
    @POST("api/api/news-comments")
    suspend fun postNewsComment(
        @Part files: List<MultipartBody.Part?>,
        @Part("comment") addCommentData: AddCommentData,
    ): Response<AdvertComment>

    /**
     * Search adverts
     * @param query - query text
     * @return Object with found adverts
     */
    @GET("api/api/news")
    suspend fun searchAdverts(
        @Query("query") query: String,
    ): Response<List<Advert>>

    /**
     * Get categories list
     * @return Список категорий
     */
    @GET("api/api/news/categories")
    suspend fun getCategories(
    ): Response<AdvertCategoriesResultResponse>

    /**
     * Get category information
     * @param categoryId - category id
     * @return Категория с информацией
     */
    @GET("api/api/news/categories/{categoryId}")
    suspend fun getCategory(
        @Path("categoryId") categoryId: Long,
    ): Response<AdvertCategory>

    /**
     * Remove comment
     * @param commentId - comment id
     * @return Response
     */
    @POST("api/api/news-comments/remove/{commentId}")
    suspend fun deleteAdvertComment(
        @Path("commentId") commentId: Long,
    ): Response<ResponseBody>

    /**
     * Update comment
     * @param commentId - comment id
     * @param files - list of files
     * @param requestComment - comment
     * @return Comment информация
     */
    @Multipart
    @POST("api/api/news-comments/{commentId}")
    suspend fun updateAdvertComment(
        @Path("commentId") commentId: Long,
        @Part files: List<MultipartBody.Part?>,
        @Part("comment") requestComment: EditCommentData,
    ): Response<AdvertComment>
}
