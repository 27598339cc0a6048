/*
 * Holds one finished Retrofit response for the service-info request and acts as a suspend function
 * of a CoroutineScope, which it ignores. Invoking it checks the HTTP status once.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

// Passes the loaded service, or the parsed error, to whichever listener is set.
internal class ServiceModelGetSystemServiceInfoClosure1x1(
    private val response: Response<Service>,
    private val serviceListener: ServiceModelOperations.ServiceListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a 2xx status reaches the service listener, possibly with a null body. Any other
        // status goes through ErrorParser. A listener left null drops that outcome silently.
        if (response.isSuccessful) {
            serviceListener?.onServiceLoaded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
