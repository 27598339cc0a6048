/*
 * Access and refresh tokens; either one may be null.
 */
package ru.velrefen.domain.models.response

data class JwtResponse(val accessToken: String?, val refreshToken: String?)
