/*
 * Delivers the result of a commission request: a successful response passes its Float body to the
 * commission listener, and any other response is turned into an error model by ErrorParser and
 * sent to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class PaymoModelGetCommissionClosure1x1(
    private val response: Response<Float>?,
    private val commissionListener: PaymoModelOperations.CommissionListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the outcome depends only on the stored response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            commissionListener.onCommissionLoaded(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response!!))
        }
    }
}
