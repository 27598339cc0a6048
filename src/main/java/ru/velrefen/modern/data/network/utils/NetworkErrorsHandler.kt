/*
 * Maps a throwable from a network call to an ErrorModelNew holding one localized message. Host
 * lookup and connection failures share a connection message, and timeouts get their own. Anything
 * else is reported with the parse-error text.
 */
package ru.velrefen.modern.data.network.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew

class NetworkErrorsHandler {
    fun handleError(e: Throwable): ErrorModelNew {
        return when (e) {
            is UnknownHostException -> {
                ErrorModelNew(
                    App.context.getString(R.string.connection_error)
                )
            }
            is ConnectException -> {
                ErrorModelNew(
                    App.context.getString(R.string.connection_error)
                )
            }
            is SocketTimeoutException -> {
                ErrorModelNew(
                    App.context.getString(R.string.error_message_long_connection)
                )
            }
            else -> {
                ErrorModelNew(
                    App.context.getString(R.string.error_message_parse_error)
                )
            }
        }
    }
}
