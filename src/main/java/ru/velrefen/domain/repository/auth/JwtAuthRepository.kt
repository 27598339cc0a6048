/*
 * Contract for getting JwtResponse tokens from a legacy token or from a refresh token. Every call
 * suspends and wraps its outcome in ResponseResult.
 */
package ru.velrefen.domain.repository.auth

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.response.JwtResponse

interface JwtAuthRepository {
    suspend fun getTokensFromLegacy(legacyToken: String): ResponseResult<JwtResponse>

    suspend fun getNewAccessToken(refreshToken: String): ResponseResult<JwtResponse>

    suspend fun getNewRefreshToken(refreshToken: String): ResponseResult<JwtResponse>
}
