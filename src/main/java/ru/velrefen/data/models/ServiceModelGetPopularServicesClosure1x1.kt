/*
 * Handles the popular-services response as a suspend block that takes a coroutine scope. On
 * success it builds PopularService wrappers from the body's non-null entries and then calls the
 * listener with the response body. On failure it passes the parsed error to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.PopularService
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetPopularServicesClosure1x1(private val response: Response<List<Service>>,
                                   private val popularServicesListener: ServiceModelOperations.PopularServicesListener?,
                                   private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val data = response.body()
            val popularServices = ArrayList<PopularService>()

            if (data != null) {
                // Null entries are skipped, so the wrapper list can be shorter than the body; for
                // example [a, null, b] yields two wrappers.
                for (i in data.indices) {
                    if (data[i] != null) {
                        popularServices.add(PopularService.fromService(data[i]!!))
                    }
                }
            }
            // A null body still reaches the listener, as null.
            popularServicesListener?.onPopularServicesLoaded(data)
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
