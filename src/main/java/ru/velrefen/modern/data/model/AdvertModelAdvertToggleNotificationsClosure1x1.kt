/*
 * Delivers an already received advert response to its listeners once run as a suspend block: a 2xx
 * status signals success, and any other status is turned into an error by ErrorParser.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelAdvertToggleNotificationsClosure1x1(
    private val response: Response<Advert>,
    private val onSuccessListener: MVC.ModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The advert body is not read here.
            onSuccessListener?.onSuccess()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
