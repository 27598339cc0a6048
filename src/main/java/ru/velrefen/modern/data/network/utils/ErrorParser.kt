/*
 * Turns a failed Retrofit response into an ErrorModelNew for display. parseError delegates to
 * getErrorModel, which reads the error body as JSON. A missing code is then filled from the HTTP
 * status, and a missing title or message comes from string resources keyed by that code. With no
 * response it returns a generic unspecified-error message. If reading or parsing the body fails,
 * it falls back to the HTTP status code and reason phrase.
 */
package ru.velrefen.modern.data.network.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew

object ErrorParser {

    /**
     * JvmStatic lets Java callers invoke ErrorParser.parseError directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun <T> parseError(response: Response<T>?): ErrorModelNew {
        return getErrorModel(response)
    }

    private fun <T> getErrorModel(response: Response<T>?): ErrorModelNew {
        return if (response == null) {
            ErrorModelNew(
                App.context.getString(R.string.error_message_unspecified_error)
            )
        } else {
            try {
                // Reading the body stream can throw IOException, which the outer catch turns into
                // a status-based model.
                val errorBodyJson = response.errorBody()?.string()
                val gson = Gson()
                try {
                    val type = object : TypeToken<ErrorModelNew>() {}.type
                    // Malformed JSON, or any exception while mapping the parsed body, lands in the
                    // inner catch with the same status-code fallback.
                    val errorBody: ErrorModelNew = gson.fromJson<ErrorModelNew>(errorBodyJson, type)
                    val errorCode = getErrorCode(errorBody.errorCode, response)
                    ErrorModelNew(
                        traceId = errorBody.traceId,
                        errorCode = errorCode,
                        title = getErrorTitle(errorBody.title, errorCode),
                        errorMessage = getErrorMessage(errorBody.errorMessage, errorCode),
                        techMessage = errorBody.techMessage,
                        fields = errorBody.fields,
                        data = errorBody.data,
                    )
                } catch (ex: Exception) {
                    ErrorModelNew(
                        errorCode = response.code().toString(),
                        errorMessage = response.message()
                    )
                }
            } catch (ex: IOException) {
                ErrorModelNew(
                    errorCode = response.code().toString(),
                    errorMessage = response.message()
                )
            }
        }
    }

    /**
     * A server-supplied code wins; otherwise the HTTP status is used. For example, a 404 response
     * with no errorCode yields "404".
     */
    private fun <T> getErrorCode(
        errorCode: String?,
        response: Response<T>
    ) = errorCode ?: response.code().toString()

    private fun getErrorTitle(errorTitle: String?, errorCode: String?): String? {
        // Null, empty or whitespace-only titles are replaced. A code outside the listed statuses,
        // such as "418" or a non-numeric server code, gets new_version_default_title_4_0_0.
        return if (errorTitle.isNullOrEmpty() || errorTitle.isBlank()) {
            val stringId = when (errorCode) {
                "400" -> R.string.error_title_bad_request
                "401" -> R.string.error_title_unauthorized
                "403" -> R.string.error_title_forbidden
                "404" -> R.string.error_title_not_found
                "500" -> R.string.error_title_internal_server_error
                "502" -> R.string.error_title_bad_gateway
                "503" -> R.string.error_title_service_temporarily_unvailable
                "504" -> R.string.error_title_gateway_timeout
                else -> R.string.new_version_default_title_4_0_0
            }
            App.context.getString(stringId)
        } else {
            errorTitle
        }
    }

    private fun getErrorMessage(errorMessage: String?, errorCode: String?): String? {
        // The server message is kept only if it has non-whitespace text. Otherwise the code picks
        // a resource, falling back to the unspecified-error text.
        return if (!errorMessage.isNullOrEmpty() && !errorMessage.isBlank()) {
            errorMessage
        } else {
            val stringId = when (errorCode) {
                "400" -> R.string.error_message_bad_request
                "401" -> R.string.error_message_unauthorized
                "402" -> R.string.error_message_payment_required
                "403" -> R.string.error_message_forbidden
                "404" -> R.string.error_message_not_found
                "500" -> R.string.error_message_internal_server_error
                "502" -> R.string.error_message_bad_gateway
                "503" -> R.string.error_message_bad_gateway
                "504" -> R.string.error_message_gateway_timeout
                else -> R.string.error_message_unspecified_error
            }
            App.context.getString(stringId)
        }
    }
}
