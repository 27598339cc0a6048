/*
 * Resolves the instance url for an address from a finished response. A successful response passes
 * its url on only when the url is neither null nor empty; otherwise no listener is notified. A
 * failed response is parsed into an error model, which goes either to the not-found listener or to
 * the general error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Instance
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelGetInstanceByAddressClosure1x1(
    private val response: Response<Instance>?,
    private val onInstanceLoadListener: LoginModelOperations.OnInstanceLoadListener?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            val url = response.body()?.url
            if (!url.isNullOrEmpty()) {
                onInstanceLoadListener?.onInstanceLoaded(url)
            }
        } else {
            val errorModel = ErrorParser.parseError(response!!)

            // A 404 means no instance serves the address
            if (errorModel.errorCode == "404" && itemNotFoundListener != null) {
                itemNotFoundListener.onItemNotFound()
            } else {
                onErrorListener?.onError(errorModel)
            }
        }
    }
}
