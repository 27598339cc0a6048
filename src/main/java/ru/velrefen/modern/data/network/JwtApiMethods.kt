/*
 * Retrofit endpoints that POST the given token as the Authorization header and return the raw
 * Response wrapping a JwtResponse.
 */
package ru.velrefen.modern.data.network

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import ru.velrefen.domain.models.response.JwtResponse

interface JwtApiMethods {

    @POST("api/clients/auth/tokens/refresh-token")
    suspend fun getNewRefreshToken(@Header("Authorization") refreshToken: String?) : Response<JwtResponse>

    /**
     * Also takes the refresh token; only the path differs from the call above.
     */
    @POST("api/clients/auth/tokens/access-token")
    suspend fun getNewAccessToken(@Header("Authorization") refreshToken: String?) : Response<JwtResponse>
}
