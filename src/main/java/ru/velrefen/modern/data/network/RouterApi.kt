/*
 * Retrofit suspend endpoints that look up service instances and their settings: by brand, address,
 * phone or name, plus a version check, auth settings, paged registration items and a payment
 * widget URL. Each call returns the raw Response, so a caller must check isSuccessful and read the
 * body itself; an HTTP error status does not throw.
 */
package ru.velrefen.modern.data.network

import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import ru.velrefen.domain.models.CheckVersionResult
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Instance
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.UnauthorizedPaymoWidgetUrl
import ru.velrefen.modern.data.network.dto.registration.AuthSettingsDto

interface RouterApi {

    @GET("instances")
    suspend fun getInstanceList(): Response<ArrayList<Instance>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the relative paths of the other endpoints.
     */
    @GET("/instances/mobile-app")
    suspend fun checkVersion(
        @Query("instanceName") instanceName: String
    ): Response<CheckVersionResult>

    /**
     * secretKey is non-null here, but nullable on the other X-Auth-Token calls.
     */
    @GET("instances/by-brand")
    suspend fun getInstanceByBrand(
        @Header("X-Auth-Token") secretKey: String,
        @Query("brand") brand: String
    ): Response<Instance>

    @GET("instances/settings-by-name")
    suspend fun getAuthSettings(
        @Header("X-Auth-Token") secretKey: String?,
        @Query("instanceName") brandName: String?
    ): Response<AuthSettingsDto>

    /**
     * Retrofit leaves out a query parameter whose value is null, so missing address parts are not
     * sent, while brandName always is.
     */
    @GET("addresses/instance")
    suspend fun getInstanceByAddress(
        @Query("city") city: String?,
        @Query("street") street: String?,
        @Query("number") number: String?,
        @Query("housing") housing: String?,
        @Query("brandName") brandName: String
    ): Response<Instance>

    @GET("phones/instance")
    suspend fun getInstancesByPhone(
        @Query("phone") phone: String,
        @Query("brandName") brandName: String
    ): Response<List<Instance>>

    /**
     * page and size select one slice of the items, returned wrapped in a PageInfo.
     */
    @GET("instances/registration-items")
    suspend fun getRegistrationAddresses(
        @Header("X-Auth-Token") secretKey: String?,
        @Query("instanceName") brandName: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<ConfigurationItem>>

    /**
     * Sends the key in a Secret-Key header instead of the X-Auth-Token header used by the other
     * keyed calls.
     */
    @GET("instances/paymo")
    suspend fun getUnauthorizedPaymoWidgetUrl(
        @Header("Secret-Key") secretKey: String
    ): Response<UnauthorizedPaymoWidgetUrl>
}
