/*
 * Passes an already received advert response to its listeners once run as a suspend block: a 2xx
 * status hands the body to the advert listener, and any other status goes through ErrorParser to
 * the error listener.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelGetAdvertClosure1x1(
    private val response: Response<Advert>,
    private val advertListener: AdvertModelOperations.AdvertListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // Retrofit's body() may be null even on success, and that null reaches the listener as
            // is.
            advertListener?.onAdvertLoaded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
