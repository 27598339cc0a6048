/*
 * Retrofit callback for the unauthorized widget request: the body, read in full as a string, goes
 * to the widget listener, and any failure goes to the error listener.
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

class PaymoModelGetUnauthPaymoWidgetClosure internal constructor(
    private val paymoWidgetListener: PaymoModelOperations.PaymoWidgetListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : RetrofitCallbackNew<ResponseBody>() {
    override fun onSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        try {
            // The body is consumed by string(); an IOException raised while reading it is reported
            // as a parse-error message from the app's resources.
            paymoWidgetListener.onPaymoWidgetLoaded(response!!.body()!!.string())
        } catch (e: IOException) {
            onErrorListener.onError(ErrorModelNew(App.context.getString(R.string.error_message_parse_error)))
        }
    }

    /**
     * Whatever error model the callback receives is passed on as is.
     */
    override fun onError(responseError: ErrorModelNew?) {
        onErrorListener.onError(responseError)
    }

}
