/*
 * Central error code constants, in three groups. Negative string codes cover client-side failures:
 * null response, unknown host, connect, timeout, parse and local cache. Integer constants hold
 * HTTP statuses, and UNKNOWN is a fallback.
 */
package ru.zalsarel.utils

object ErrorCodes {
    // Network и parsing errors
    const val NULL_RESPONSE = "-9"
    const val UNKNOWN_HOST_EXCEPTION = "-10"
    const val CONNECT_EXCEPTION = "-11"
    const val SOCKET_TIMEOUT_EXCEPTION = "-12"
    const val PARSE_EXCEPTION = "-13"
    const val LOCAL_CACHE_ERROR = "-14"  // Код ошибки локального кеша

    // HTTP ответы
    const val BAD_REQUEST_CODE = 400
    const val UNAUTHORIZED_CODE = 401
    const val PAYMENT_REQUIRED = 402
    const val FORBIDDEN = 403
    const val NOT_FOUND_CODE = 404
    const val INTERNAL_SERVER_ERROR_CODE = 500
    const val BAD_GATEWAY = 502
    const val SERVICE_TEMPORARILY_UNAVAILABLE = 503
    const val GATEWAY_TIMEOUT = 504

    const val UNKNOWN = "UNKNOWN"
}
