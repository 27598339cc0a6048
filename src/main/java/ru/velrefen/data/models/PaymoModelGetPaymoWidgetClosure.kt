/*
 * Retrofit callback for the widget request that passes the response body, read as text, to the
 * widget listener and sends failures to the error listener.
 */
package ru.velrefen.data.models

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.PaymoModelOperations

class PaymoModelGetPaymoWidgetClosure internal constructor(
    private val paymoWidgetListener: PaymoModelOperations.PaymoWidgetListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : RetrofitCallbackNew<ResponseBody>() {
    override fun onSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        try {
            // string() reads the whole body into memory and consumes it, so it can be read only
            // once; an IOException while reading becomes a parse-error message.
            paymoWidgetListener.onPaymoWidgetLoaded(response!!.body()!!.string())
        } catch (e: IOException) {
            onErrorListener.onError(ErrorModelNew(App.context.getString(R.string.error_message_parse_error)))
        }
    }

    /**
     * The error model is forwarded unchanged, even when it is null.
     */
    override fun onError(responseError: ErrorModelNew?) {
        onErrorListener.onError(responseError)
    }
}
