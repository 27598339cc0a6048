/*
 * Passes a services response straight through. The body of a successful response goes to the
 * services listener unmodified and possibly null; a failed response is turned into an error model
 * by ErrorParser.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetServicesClosure2x1(private val response: Response<Service>, private val servicesListener: ServiceModelOperations.ServicesListener?, private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // Unlike the 1x1 variant, no tiles view is copied down to grandchildren.
            servicesListener?.onServicesLoaded(response.body())
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
