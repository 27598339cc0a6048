/*
 * Declares the Retrofit endpoints for client services, reviews and the configuration item tied to
 * a service, each as a suspend call. Every method returns the raw Response, so the caller must
 * check the status code and handle a missing body. Paths without a leading slash are appended to
 * the configured base URL.
 */
package ru.velrefen.data.network.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.services.AddressForServiceDto
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.ReviewData
import ru.velrefen.domain.models_old.Service

interface ServicesApi {

    /**
     * Sends a multipart request in which each element of files becomes its own part, and the
     * converter serializes reviewData into the part named "review".
     */
    @POST("api/api/client/information/review")
    @Multipart
    suspend fun addReview(
        @Part files: List<MultipartBody.Part>,
        @Part("review") reviewData: ReviewData,
    ): Response<ResponseBody>

    @GET("api/api/lk/services/{serviceId}/available-addresses")
    suspend fun getAvailableAddressesForService(
        @Path("serviceId") serviceId: Long
    ): Response<List<AddressForServiceDto>>

    @GET("api/api/services/client-services/{serviceId}")
    suspend fun getServiceFullInfo(
        @Path("serviceId") serviceId: Long
    ): Response<Service>

    @GET("api/api/services/client-services/popular")
    suspend fun popularServices(
    ): Response<List<Service>>

    @GET("api/api/services/client-services/search")
    suspend fun searchServices(
        @Query("clientItemId") clientItemId: Long,
        @Query("query") query: String
    ): Response<List<Service>>

    /**
     * Both services overloads call the same endpoint, and this one adds categoryId; both expect a
     * single Service object, not a list.
     */
    @GET("api/api/services/client-services")
    suspend fun services(
        @Query("clientItemId") clientItemId: Long,
        @Query("categoryId") categoryId: Long,
    ): Response<Service>

    @GET("api/api/services/client-services")
    suspend fun services(
        @Query("clientItemId") selectedConfigurationItemId: Long,
    ): Response<Service>

    /**
     * The forUtilities flag is fixed in the path, and the body is left unparsed for the caller.
     */
    @GET("api/api/services/client-services?forUtilities=true")
    suspend fun servicesForUtilities(
    ): Response<ResponseBody>

    /**
     * Retrofit URL-encodes serviceName, so a name containing spaces or slashes stays inside one
     * path segment.
     */
    @GET("api/api/services/client-services/system/{serviceName}")
    suspend fun systemServiceInfo(
        @Path("serviceName") serviceName: String
    ): Response<Service>

    @GET("api/api/configuration-items/first_able_for_service/{serviceId}")
    suspend fun getConnectedConfigurationItem(
        @Path("serviceId") serviceId: Long
    ): Response<ConfigurationItem>
}
