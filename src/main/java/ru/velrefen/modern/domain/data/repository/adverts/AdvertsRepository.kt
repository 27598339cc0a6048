/*
 * Thin repository that forwards paged advert queries to the injected API service and returns its
 * Retrofit response unchanged.
 */
package ru.velrefen.modern.domain.data.repository.adverts

import javax.inject.Inject

import retrofit2.Response

import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.model.Advert
import ru.velrefen.modern.data.network.APIMethodsNew

class AdvertsRepository @Inject constructor(
    private val apiService: APIMethodsNew
) {

    suspend fun getAdverts(
        sortType: String? = null, categoryId: Long? = null, page: Int, size: Int
    ): Response<PageInfo<Advert>> {
        // Callers must check isSuccessful and the body themselves, because nothing here inspects
        // the response.
        return apiService.getNews(sortType, categoryId, page, size)
    }
}
