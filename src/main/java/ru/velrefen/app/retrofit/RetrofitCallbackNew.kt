/*
 * Turns Retrofit's callback into two hooks for subclasses: onSuccess for successful responses and
 * onError for everything else. Error responses are parsed by ErrorParser. Transport failures are
 * mapped to a code and a localized message and wrapped in an ErrorModelNew, so a subclass deals
 * with one error type either way.
 */
package ru.velrefen.app.retrofit

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.data.network.utils.ErrorParser

abstract class RetrofitCallbackNew<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {

        // isSuccessful means a status code in 200..299, so a 404 or 500 goes to parseError
        // instead.
        if (response.isSuccessful) {
            onSuccess(call, response)
        } else {
            parseError(response)
        }
    }

    private fun parseError(response: Response<T>) {
        onError(ErrorParser.parseError(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {

        val messageText: Int
        val messageCode: Int

        // Unknown host and refused connection both count as no internet. Any other throwable, not
        // only a parse error, falls to PARSE_ERROR.
        when (t) {
            is UnknownHostException, is ConnectException -> {
                messageText = R.string.error_message_no_internet_connection_error
                messageCode = ErrorCodes.NO_INTERNET
            }
            is SocketTimeoutException       -> {
                messageText = R.string.error_message_long_connection
                messageCode = ErrorCodes.SLOW_INTERNET
            }
            else                            -> {
                messageText = R.string.error_message_parse_error
                messageCode = ErrorCodes.PARSE_ERROR
            }
        }

        // The code is passed in its string form as the second argument and the resolved text as
        // the fourth. Every other argument is null.
        onError(ErrorModelNew(null, messageCode.toString(), null, App.context.resources.getString(messageText), null, null, null))

    }

    abstract fun onError(errorModel: ErrorModelNew?)

    abstract fun onSuccess(call: Call<T>?, response: Response<T>?)
}
