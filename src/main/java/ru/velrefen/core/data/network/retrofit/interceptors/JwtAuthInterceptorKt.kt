package ru.velrefen.core.data.network.retrofit.interceptors

/**
 * This is the header name under which JwtAuthInterceptor sends the access token as it is stored.
 */
const val JWT_AUTH_TOKEN_HEADER = "Authorization"
