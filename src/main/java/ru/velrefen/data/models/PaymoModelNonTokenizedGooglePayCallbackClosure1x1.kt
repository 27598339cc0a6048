/*
 * Delivers the result of a non-tokenized Google Pay request: a 2xx response passes its
 * PaymentGooglePay body to the Google Pay listener, and an unsuccessful one is parsed by
 * ErrorParser into an error model for the error listener.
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

internal class PaymoModelNonTokenizedGooglePayCallbackClosure1x1(
    private val response: Response<PaymentGooglePay>?,
    private val googlePayListener: PaymoModelOperations.GooglePayListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The try wraps only the listener call, so any exception thrown inside
            // onPaymentGooglePay is reported as a parse-error message rather than propagating out
            // of invoke.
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
