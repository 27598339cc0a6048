/*
 * Token endpoints. One trades a legacy tenant token for a JwtResponse, and two send the refresh
 * token as the raw Authorization value to get a new access or refresh token.
 */
package ru.velrefen.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import ru.velrefen.domain.models_old.response.JwtResponse

interface JwtAuthApi {

    /**
     * The legacy token travels in the custom X-Auth-Tenant-Token header, not in Authorization.
     */
    @GET("api/api/clients/auth/tokens/from-legacy")
    suspend fun getTokensFromLegacy(@Header("X-Auth-Tenant-Token") legacyToken: String): Response<JwtResponse>

    @POST("api/clients/auth/tokens/access-token")
    suspend fun getNewAccessToken(@Header("Authorization") refreshToken: String): Response<JwtResponse>

    @POST("api/clients/auth/tokens/refresh-token")
    suspend fun getNewRefreshToken(@Header("Authorization") refreshToken: String): Response<JwtResponse>

}
