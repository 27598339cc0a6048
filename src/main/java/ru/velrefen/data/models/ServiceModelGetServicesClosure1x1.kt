/*
 * Handles the service-tree response. On success it copies each child's tiles view down to that
 * child's own children, then passes the body, null included, to the listener. On failure it
 * reports the parsed error.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ServiceModelGetServicesClosure1x1(private val response: Response<Service>, private val servicesListener: ServiceModelOperations.ServicesListener?, private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                // Each grandchild takes the tiles view of its parent
                data.children?.filterNotNull()?.forEach {
                    // Only two levels below the root are touched: deeper descendants keep their
                    // own tilesView, and a null child or null children list is skipped. For
                    // example, root → A(tiles X) → B, C gives B and C tiles X.
                    it.children?.filterNotNull()?.forEach { service ->
                        service.tilesView = it.tilesView
                    }
                }
            }
            servicesListener?.onServicesLoaded(data)
        } else if (onErrorListener != null) {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
