/*
 * Handles the full-information response for one service. A successful response with a body has its
 * dynamic fields processed before the listener sees it. A failed response goes through ErrorParser
 * to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetServiceFullInfoClosure1x1(private val response: Response<Service>,
                                   private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
                                   private val serviceFullInfoListener: ServiceModelOperations.ServiceFullInfoListener?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val service = response.body()
            // A successful response with an empty body calls neither listener, so the caller gets
            // no callback at all.
            if (service != null) {
                service.processDynamicFields()
                serviceFullInfoListener?.onServiceFullInfoLoaded(service)
            }
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
