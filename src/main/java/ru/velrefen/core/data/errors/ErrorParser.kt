package ru.velrefen.core.data.errors

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.data.FieldsModel

/**
 * Парсер ошибок от API
 */
object ErrorParser {

    /**
     * Разбирает ошибочный ответ от API
     *
     * @param [response] ответ
     *
     * @return Value: [ErrorModelNew] результат парсинга ошибки
     */
    @JvmStatic
    fun <T> parseError(response: Response<T>?): ErrorModelNew {

        return getErrorModel(response)

    }

    /**
     * Возвращает [ErrorModelNew] на основе HTTP-ошибки
     *
     * @param [response] ответ
     *
     * @return Value: [ErrorModelNew] результат парсинга ошибки
     */
    private fun <T> getErrorModel(response: Response<T>?): ErrorModelNew {

        // A null response is treated as an unspecified error, with no HTTP code or trace id, only
        // a localized message.
        if (response == null) {

            val string: String = App.context.getString(R.string.error_message_unspecified_error)

            return ErrorModelNew(string)

        }

        return try {

            val string: String? = response.errorBody()?.string()

            val gson = Gson()

            val errorModelType: Type = object : TypeToken<ErrorModelNew>() {}.type

            // Gson returns null for a null or empty body, so the property reads below throw and
            // fall into the catch branch; malformed JSON throws there as well.
            val errorModel: ErrorModelNew = gson.fromJson<ErrorModelNew>(string, errorModelType)

            val traceId: String? = errorModel.traceId

            val errorTitle: String? = errorModel.title

            val errorCode: String? = errorModel.errorCode

            // When the body has no errorCode, the HTTP status is used, for example "404" for a Not
            // Found response.
            val errorCodeNew: String = getErrorCode(errorCode, response)

            // Title and message fallbacks are chosen from errorCodeNew, so a body without
            // errorCode gets the texts for its HTTP status.
            val errorTitleNew: String? = getErrorTitle(errorTitle, errorCodeNew)

            val errorMessage: String? = errorModel.errorMessage

            val errorMessageNew: String? = getErrorMessage(errorMessage, errorCodeNew)

            val techMessage: String? = errorModel.techMessage

            val fields: List<FieldsModel>? = errorModel.fields

            val data: Any? = errorModel.data

            ErrorModelNew(traceId, errorCodeNew, errorTitleNew, errorMessageNew, techMessage, fields, data)

        } catch (e: Exception) {

            // Any failure while reading or parsing the body falls back to the status line reason
            // phrase and numeric status. The title stays null and no localized texts are applied.
            val errorMessage: String = response.message()

            val errorCode: String = response.code().toString()

            ErrorModelNew(errorCode = errorCode, errorMessage = errorMessage)

        }

    }

    private fun <T> getErrorCode(errorCode: String?, response: Response<T>): String {

        // Codes may be string codes like "TRC112" from the body or a stringified HTTP status; both
        // share one String field.
        return errorCode ?: response.code().toString()

    }

    /**
     * Возвращает заголовок сообщения об ошибке
     *
     * @param [errorTitle] заголовок ошибки (может быть null или пустым)
     * @param [errorCode] код ошибки, которая могла возникнуть
     *
     * @return Value: [String] заголовок ошибки
     */
    private fun getErrorTitle(errorTitle: String?, errorCode: String?): String? {

        // A blank title such as "  " counts as missing and is replaced by a localized title.
        return if (errorTitle.isNullOrBlank()) {

            App.context.getString(
                when (errorCode) {
                    // Codes are compared as strings, so only body codes spelled exactly like "400"
                    // match; "TRC112" falls to the default title. Code 402 has no dedicated title.
                    ErrorCodes.BAD_REQUEST_CODE.toString() -> R.string.error_title_bad_request
                    ErrorCodes.UNAUTHORIZED_CODE.toString() -> R.string.error_title_unauthorized
                    ErrorCodes.FORBIDDEN.toString() -> R.string.error_title_forbidden
                    ErrorCodes.NOT_FOUND_CODE.toString() -> R.string.error_title_not_found
                    ErrorCodes.INTERNAL_SERVER_ERROR_CODE.toString() -> R.string.error_title_internal_server_error
                    ErrorCodes.BAD_GATEWAY.toString() -> R.string.error_title_bad_gateway
                    ErrorCodes.SERVICE_TEMPORARILY_UNAVAILABLE.toString() -> R.string.error_title_service_temporarily_unvailable
                    ErrorCodes.GATEWAY_TIMEOUT.toString() -> R.string.error_title_gateway_timeout
                    else -> R.string.new_version_default_title_4_0_0
                }
            )

        } else {

            errorTitle

        }

    }

    /**
     * Возвращает сообщение об ошибке
     *
     * @param [errorMessage] сообщение об ошибке (может быть null или пустым)
     * @param [errorCode] код ошибки, которая могла возникнуть
     *
     * @return Value: [String] сообщение об ошибке
     */
    private fun getErrorMessage(errorMessage: String?, errorCode: String?): String? {

        // A blank message counts as missing, like the title.
        return if (errorMessage.isNullOrBlank()) {

            App.context.getString(
                when (errorCode) {
                    ErrorCodes.BAD_REQUEST_CODE.toString() -> R.string.error_message_bad_request
                    ErrorCodes.UNAUTHORIZED_CODE.toString() -> R.string.error_message_unauthorized
                    ErrorCodes.PAYMENT_REQUIRED.toString() -> R.string.error_message_payment_required
                    ErrorCodes.FORBIDDEN.toString() -> R.string.error_message_forbidden
                    ErrorCodes.NOT_FOUND_CODE.toString() -> R.string.error_message_not_found
                    ErrorCodes.INTERNAL_SERVER_ERROR_CODE.toString() -> R.string.error_message_internal_server_error
                    // Both 502 and 503 share the same message text, although their titles differ.
                    ErrorCodes.BAD_GATEWAY.toString(), ErrorCodes.SERVICE_TEMPORARILY_UNAVAILABLE.toString() -> R.string.error_message_bad_gateway
                    ErrorCodes.GATEWAY_TIMEOUT.toString() -> R.string.error_message_gateway_timeout
                    else -> R.string.error_message_unspecified_error
                }
            )

        } else {

            errorMessage

        }

    }
}
