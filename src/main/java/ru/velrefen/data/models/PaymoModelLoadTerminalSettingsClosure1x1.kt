/*
 * Delivers the result of the terminal settings request by passing the PaymentTerminalCommission
 * body of a 2xx response to the keys listener, or an error model parsed from the response to the
 * error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.modern.data.model.PaymentTerminalCommission
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class PaymoModelLoadTerminalSettingsClosure1x1(
    private val response: Response<PaymentTerminalCommission>?,
    private val paymoKeysListener: PaymoModelOperations.PaymoKeysListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The body is forwarded as is and may be null.
            paymoKeysListener.onPaymoKeysLoaded(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response!!))
        }
    }
}
