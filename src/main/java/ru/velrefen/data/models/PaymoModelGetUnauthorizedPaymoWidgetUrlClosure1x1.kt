/*
 * Delivers the result of the unauthorized widget URL request: on a 2xx response the
 * UnauthorizedPaymoWidgetUrl body goes to the keys listener, and otherwise ErrorParser builds an
 * error model from the response for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.domain.models.UnauthorizedPaymoWidgetUrl
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class PaymoModelGetUnauthorizedPaymoWidgetUrlClosure1x1(
    private val response: Response<UnauthorizedPaymoWidgetUrl>?,
    private val paymoKeysListener: PaymoModelOperations.UnauthorizedPaymoKeysListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // body() may be null even for a 2xx response, and it is passed on without a check.
            paymoKeysListener.onPaymoWidgetUrlLoaded(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response!!))
        }
    }
}
