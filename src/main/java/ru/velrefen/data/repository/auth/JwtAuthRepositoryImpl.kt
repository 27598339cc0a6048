/*
 * Gives the domain layer three JWT token requests. Each one forwards its token to JwtAuthApi
 * inside the base class's fetchData, which receives the remote call as a lambda. The identity
 * mapper passes the JwtResponse through without conversion, so it comes back wrapped in
 * ResponseResult. The only state is the injected API service.
 */
package ru.velrefen.data.repository.auth

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.JwtAuthApi
import ru.velrefen.domain.models_old.response.JwtResponse
import ru.velrefen.domain.repository.auth.JwtAuthRepository

class JwtAuthRepositoryImpl @Inject constructor(
    private val apiService: JwtAuthApi,
) : BaseRepositoryImpl(), JwtAuthRepository {

    override suspend fun getTokensFromLegacy(legacyToken: String): ResponseResult<JwtResponse> {
        return fetchData(
            remoteDataCall = { apiService.getTokensFromLegacy(legacyToken) },
            mapper = { it }
        )
    }

    override suspend fun getNewAccessToken(refreshToken: String): ResponseResult<JwtResponse> {
        return fetchData(
            remoteDataCall = { apiService.getNewAccessToken(refreshToken) },
            mapper = { it }
        )
    }

    /**
     * Takes the same refresh token as getNewAccessToken; the only difference is which API method
     * it calls.
     */
    override suspend fun getNewRefreshToken(refreshToken: String): ResponseResult<JwtResponse> {
        return fetchData(
            remoteDataCall = { apiService.getNewRefreshToken(refreshToken) },
            mapper = { it }
        )
    }
}
