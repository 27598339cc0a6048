package ru.velrefen.core.data.network.retrofit.interceptors

/**
 * This is the header name UserIdInterceptor uses to send the numeric user id as text.
 */
const val USER_ID_HEADER = "X-User-Id"
