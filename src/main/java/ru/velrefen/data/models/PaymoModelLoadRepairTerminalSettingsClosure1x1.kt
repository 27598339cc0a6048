/*
 * Delivers the result of the repair terminal settings request: a 2xx response passes its
 * PaymentTerminalCommission body to the keys listener, and other responses are parsed into an
 * error model for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.modern.data.model.PaymentTerminalCommission
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class PaymoModelLoadRepairTerminalSettingsClosure1x1(
    private val response: Response<PaymentTerminalCommission>?,
    private val paymoKeysListener: PaymoModelOperations.PaymoKeysListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter exists only to match the suspend function type and is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            paymoKeysListener.onPaymoKeysLoaded(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response!!))
        }
    }
}
