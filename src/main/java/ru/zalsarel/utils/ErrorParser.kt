/*
 * Turns a failed Retrofit response into an ErrorModelUi for display. The error body is read once
 * as text and parsed by Gson into ErrorModel, and then each field is mapped. Server-supplied title
 * and message are preferred, and string resources chosen by the error code are used otherwise. A
 * null response yields a generic unspecified-error model, while a body that cannot be read or
 * parsed falls back to the HTTP status message and code.
 */
package ru.zalsarel.utils

import com.google.gson.Gson

import java.io.IOException

import retrofit2.Response

import ru.zalsarel.R
import ru.zalsarel.domain.models.errors.ErrorModel
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.domain.models.errors.FieldsModel

object ErrorParser {

    fun <T> parseError(response: Response<T>?): ErrorModelUi {
        return getErrorModel(response)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun <T> getErrorModel(response: Response<T>?): ErrorModelUi {
        var errorJsonString: String? = null
        // A null response carries no status, so only the generic message is filled and the other
        // fields keep the ErrorModelUi defaults.
        if (response == null) return ErrorModelUi(message = UiText.StringResource(R.string.error_message_unspecified_error))

        try {
            // string() drains the body, so it is read exactly once here; a response without an
            // error body leaves the string null.
            errorJsonString = response.errorBody()?.string()
        } catch (e: IOException) {
            return ErrorModelUi(
                message = UiText.DynamicString(response.message()),
                errorCode = response.code().toString()
            )
        }

        try {
            // Malformed JSON throws here, and so does a missing body that makes Gson return null,
            // either here or on the next field access; both end in the catch below.
            val errorModel: ErrorModel = Gson().fromJson(
                errorJsonString,
                ErrorModelTypeToken().type
            )

            val traceId: String? = errorModel.traceId
            // A code sent in the body wins over the HTTP status. For example, no body code and
            // status 404 gives "404", which then picks the not-found title and message when the
            // server sent no text.
            val errorCode: String = getErrorCode(errorModel.errorCode, response)
            val errorTitle: UiText = getErrorTitle(errorModel.title, errorCode)
            // responseCode is always the HTTP status, even when errorCode came from the body.
            val errorCodeInt = response.code()
            val errorMessage: UiText = getErrorMessage(errorModel.message, errorCode)
            val errorDetails = UiText.DynamicString(errorModel.techMessage ?: "")
            val commandAllowed: List<FieldsModel>? = errorModel.fields
            val logicalKey = errorModel.data

            return ErrorModelUi(
                traceId = traceId,
                errorCode = errorCode,
                responseCode = errorCodeInt,
                title = errorTitle,
                message = errorMessage,
                techMessage = errorDetails,
                fields = commandAllowed,
                data = logicalKey
            )

        } catch (e: Exception) {
            return ErrorModelUi(
                message = UiText.DynamicString(response.message()),
                errorCode = response.code().toString(),
            )
        }
    }

    private fun <T> getErrorCode(errorCode: String?, response: Response<T>): String {
        return errorCode ?: response.code().toString()
    }

    /**
     * Server text takes priority; the resource lookup uses the server errorCode, or the HTTP
     * status when the body has none.
     */
    private fun getErrorTitle(errorTitle: String?, errorCode: String?): UiText {
        return errorTitle?.let {
            UiText.DynamicString(it)
        } ?: run {
            // "402" has no title entry, so it gets the default title while getErrorMessage below
            // gives a payment-required message.
            val titleResId = when (errorCode) {
                "400" -> R.string.error_title_bad_request
                "401" -> R.string.error_title_unauthorized
                "403" -> R.string.error_title_forbidden
                "404" -> R.string.error_title_not_found
                "500" -> R.string.error_title_internal_server_error
                "502" -> R.string.error_title_bad_gateway
                "503" -> R.string.error_title_service_temporarily_unvailable
                "504" -> R.string.error_title_gateway_timeout
                else -> R.string.error_title_default_title
            }
            UiText.StringResource(titleResId)
        }
    }

    private fun getErrorMessage(errorMessage: String?, errorCode: String?): UiText {
        return errorMessage?.let {
            UiText.DynamicString(it)
        } ?: run {
            val messageResId = when (errorCode) {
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
            UiText.StringResource(messageResId)
        }
    }
}
