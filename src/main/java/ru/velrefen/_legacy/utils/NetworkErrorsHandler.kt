/*
 * Turns a caught Throwable into an ErrorModelNew whose message is a localized string read through
 * App.context, choosing the text by the exception's type.
 */
package ru.velrefen._legacy.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew

class NetworkErrorsHandler {

    fun handleError(e: Throwable): ErrorModelNew {
        // UnknownHostException and ConnectException share the connection_error text,
        // SocketTimeoutException gets the long-connection text, and every other throwable,
        // network-related or not, gets the parse-error text.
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
