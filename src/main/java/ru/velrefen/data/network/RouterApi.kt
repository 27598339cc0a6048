package ru.velrefen.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import ru.velrefen.data.model.registration.AuthSettingsDto
import ru.velrefen.domain.models_old.AddressesSuggestions
import ru.velrefen.domain.models_old.CheckVersionResult
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Instance
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.UnauthorizedPaymoWidgetUrl

/**
 * Retrofit service for instance lookup, registration and address search; several calls send a
 * brand or instance name, so results are scoped to one brand.
 */
interface RouterApi {

    /**
     * Получить настройки для авторизации
     * @return Данные для авторизации
     */
    @GET("instances/settings-by-name")
    suspend fun getAuthSettings(
        @Header("X-Auth-Token") secretKey: String,
        @Query("instanceName") brandName: String
    ): Response<AuthSettingsDto>

    /**
     * Список инстансов
     */
    @GET("instances")
    suspend fun getInstanceList(): Response<ArrayList<Instance>>

    /**
     * Get instance data by city street and house name
     * @param city - new city name
     * @param street - street name
     * @param number - house number
     * @return Объект инстанса
     */
    @GET("addresses/instance")
    suspend fun getInstanceByAddress(
        @Query("city") city: String?,
        @Query("street") street: String?,
        @Query("number") number: String?,
        @Query("housing") housing: String?,
        @Query("brandName") brandName: String
    ): Response<Instance>

    /**
     * Получить инстансы для телефона
     */
    @GET("phones/instance")
    suspend fun getInstancesByPhone(
        @Query("phone") phone: String,
        @Query("brandName") brandName: String
    ): Response<List<Instance>>

    /**
     * Get city name starting with query param
     * @param brandName - brand name
     * @param query - query text to search
     * @return Список подходящих названий
     */
    @GET("addresses/cities")
    suspend fun getCitiesVariants(
        @Query("brandName") brandName: String,
        @Query("query") query: String
    ): Response<List<String>>

    /**
     * Get street name starting with query param
     * @param city - city name
     * @param brandName - brand name
     * @param query - query text to search
     * @return Список подходящих названий
     */
    @GET("addresses/streets")
    suspend fun getStreetsVariants(
        @Query("city") city: String,
        @Query("brandName") brandName: String,
        @Query("query") query: String
    ): Response<List<String>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the other relative paths here.
     */
    @GET("/instances/mobile-app")
    suspend fun checkVersion(
        @Query("instanceName") instanceName: String
    ): Response<CheckVersionResult>

    /**
     * Sends the key in a "Secret-Key" header, not the "X-Auth-Token" header the other
     * authenticated calls use.
     */
    @GET("instances/paymo")
    suspend fun getUnauthorizedPaymoWidgetUrl(@Header("Secret-Key") secretKey: String): Response<UnauthorizedPaymoWidgetUrl>

    /**
     * Version 2 address search; size caps the number of suggestions returned.
     */
    @GET("v2/addresses")
    suspend fun getAddressesSuggestions(
        @Header("X-Auth-Token") token: String,
        @Query("brandName") brandName: String,
        @Query("query") query: String,
        @Query("size") size: Int,
    ): Response<AddressesSuggestions>

    /**
     * Brand is sent as "brand", while the other lookups use "brandName" or "instanceName".
     */
    @GET("instances/by-brand")
    suspend fun getInstanceByBrand(
        @Header("X-Auth-Token") secretKey: String,
        @Query("brand") brand: String
    ): Response<Instance>

    /**
     * Paged registration items; the brand value goes out as instanceName, with page and size
     * passed through unchanged.
     */
    @GET("instances/registration-items")
    suspend fun getRegistrationAddresses(
        @Header("X-Auth-Token") secretKey: String?,
        @Query("instanceName") brandName: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<ConfigurationItem>>

}
