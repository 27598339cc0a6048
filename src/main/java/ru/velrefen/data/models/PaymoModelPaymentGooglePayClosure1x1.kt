/*
 * Delivers the result of a Google Pay payment request: on a 2xx response the PaymentGooglePay body
 * is handed to the Google Pay listener, and otherwise an error model parsed from the response goes
 * to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.domain.models.PaymentGooglePay
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class PaymoModelPaymentGooglePayClosure1x1(
    private val response: Response<PaymentGooglePay>?,
    private val googlePayListener: PaymoModelOperations.GooglePayListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Any exception raised by the listener while it handles the body is caught and sent to
            // the error listener as a parse-error message.
            try {
                googlePayListener.onPaymentGooglePay(response.body())
            } catch (e: Exception) {
                onErrorListener.onError(ErrorModelNew(App.context.getString(R.string.error_message_parse_error)))
            }
        } else {
            onErrorListener.onError(ErrorParser.parseError(response!!))
        }
    }
}
