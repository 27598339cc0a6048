/*
 * Declares the Retrofit endpoints for the signed-in user's profile, contact changes, documents and
 * ESIA binding. Each one is a suspend call that returns the raw Response for the caller to check.
 */
package ru.velrefen.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.User
import ru.velrefen.data.model.clients.UserInfoDto
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.model.user.EsiaAuthRequest
import ru.velrefen.data.model.user.UpdatePhoneRequest
import ru.velrefen.data.model.user.UpdateUserNameRequest
import ru.velrefen.domain.models_old.Document
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.response.UpdatePhoneResponse
import ru.velrefen.domain.models_old.user.DeviceAddress

interface UsersApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, unlike the relative paths elsewhere in this interface.
     */
    @POST("/api/api/users/esia/bind")
    suspend fun bindEsia(
        @Body esiaAuthRequest: EsiaAuthRequest
    ): Response<ResponseBody>

    @POST("api/api/client/information/cancel-update-email")
    suspend fun cancelUpdateEmail(
        @Body data: EmailRequest,
    ): Response<ResponseBody?>

    /**
     * The trailing slash is kept as written in the request URL.
     */
    @DELETE("api/api/clients/")
    suspend fun deleteProfile(): Response<ResponseBody?>

    @DELETE("api/api/documents/files/{id}")
    suspend fun deleteUserFile(
        @Path("id") id: Int
    ): Response<ResponseBody>

    /**
     * The two sort parameters are fixed: viewedByClient ascending, then creationDate descending.
     * Retrofit leaves out the query parameter when it is null. Page and size pick the slice, for
     * example page 2 with size 20.
     */
    @GET("api/api/documents/files?sort=viewedByClient,asc&sort=creationDate,desc")
    suspend fun getUserFiles(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<Document>>

    @GET("api/api/clients")
    suspend fun getUserInfo(): Response<UserInfoDto>

    /**
     * Posts the device address for the tenant with this id and expects the resulting User back.
     */
    @POST("api/api/tenants/{id}")
    suspend fun saveUserInfo(
        @Path("id") id: Long,
        @Body deviceAddress: DeviceAddress,
    ): Response<User>

    @POST("/api/api/users/esia/unbind")
    suspend fun unbindEsia(): Response<ResponseBody>

    @POST("api/api/client/information/update-email")
    suspend fun updateEmail(
        @Body data: EmailRequest,
    ): Response<ResponseBody?>

    @POST("api/api/client/information/update-phone")
    suspend fun updatePhone(
        @Body data: UpdatePhoneRequest,
    ): Response<UpdatePhoneResponse>

    @POST("api/api/client/information/update-name")
    suspend fun updateUserName(
        @Body data: UpdateUserNameRequest,
    ): Response<ResponseBody>
}
