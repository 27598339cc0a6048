/*
 * Delivers a finished Retrofit response for a connected configuration item: on a 2xx status the
 * body, which may be null, goes to the listener. Otherwise the error body is parsed into an error
 * model for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetConnectedConfigurationItemClosure1x1(private val response: Response<ConfigurationItem>,
                                       private val listener: ServiceModelOperations.ConnectedConfigurationItemListener?,
                                       private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) : suspend (CoroutineScope) -> Unit {
    /**
     * A null listener makes the matching outcome silent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            listener?.onConnectedConfigurationItemLoaded(response.body())
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
