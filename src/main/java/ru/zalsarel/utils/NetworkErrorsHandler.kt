/*
 * Turns a thrown error into an ErrorModelUi carrying an error code and user-facing text.
 */
package ru.zalsarel.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.zalsarel.R
import ru.zalsarel.domain.models.errors.ErrorModelUi

/**
 * Maps transport failures to the chat's error model, with the codes of ErrorCodes.
 */
object NetworkErrorsHandler {

    /**
     * Unknown host and refused connection share the connection-error title and message but keep
     * separate codes, and a timeout gets only the message. Anything else is labelled
     * PARSE_EXCEPTION and shows the exception's own message, or its toString when that is null.
     */
    fun handleError(e: Throwable): ErrorModelUi = when (e) {
        is UnknownHostException, is ConnectException -> ErrorModelUi(
            errorCode = if (e is ConnectException) ErrorCodes.CONNECT_EXCEPTION else ErrorCodes.UNKNOWN_HOST_EXCEPTION,
            title = UiText.StringResource(R.string.error_message_connection_error),
            message = UiText.StringResource(R.string.error_message_connection_error_description)
        )
        is SocketTimeoutException -> ErrorModelUi(
            errorCode = ErrorCodes.SOCKET_TIMEOUT_EXCEPTION,
            message = UiText.StringResource(R.string.error_message_connection_error_description)
        )
        else -> ErrorModelUi(
            errorCode = ErrorCodes.PARSE_EXCEPTION,
            message = UiText.DynamicString(e.message ?: e.toString())
        )
    }
}
