/*
 * Declares the Retrofit suspend calls for banners: fetching the client's banners for one section,
 * marking a banner as shown, and fetching action banners. Each call returns a Retrofit Response,
 * so callers check the status before reading the body.
 */
package ru.velrefen.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.ActionBannerDto
import ru.velrefen.modern.features.banners.data.model.ClientBannerDto
import ru.velrefen.modern.features.banners.domain.model.BannerSection

interface BannersApi {

    /**
     * The fixed platform=MOBILE parameter stays in the path, and Retrofit appends the section
     * parameter after it, so every request carries both.
     */
    @GET("api/private/lk/banners?platform=MOBILE")
    suspend fun getClientBanners(
        @Query("section") section: BannerSection,
    ): Response<List<ClientBannerDto>>

    /**
     * This PUT sends no body. The id goes into the path, and the raw reply is kept as a
     * ResponseBody.
     */
    @PUT("api/private/lk/banners/{bannerId}")
    suspend fun setClientBannerAsShowed(
        @Path("bannerId") bannerId: Long,
        @Query("section") section: BannerSection,
    ): Response<ResponseBody>

    /**
     * Получить информацию о рекламных баннерных акций
     * @return Список айтемов
     */
    @GET("api/api/action-banners")
    suspend fun getActionBanners(): Response<List<ActionBannerDto>>
}
