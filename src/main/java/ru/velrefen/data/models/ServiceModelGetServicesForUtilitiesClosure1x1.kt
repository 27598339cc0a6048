/*
 * Forwards the services response for utilities to the listener unchanged on success and hands the
 * parsed error to the error listener on failure. A missing listener silently drops that outcome.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetServicesForUtilitiesClosure1x1(private val response: Response<Service>, private val servicesListener: ServiceModelOperations.ServicesListener?, private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val data = response.body()
            // The body goes out as received, with no tiles view propagation, so nested services
            // keep what the server sent.
            servicesListener?.onServicesLoaded(data)
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
