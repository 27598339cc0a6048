/*
 * Wraps an already received Retrofit response as a suspend function over a CoroutineScope, so the
 * reply can be dispatched later. Invoking it picks the listener by the response's isSuccessful
 * flag, which is true for status codes 200 to 299.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.models.ConfigurationItemsList
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class ConfigurationItemInfoModelLoadConfigurationItemsListClosure1x1(
    private val response: Response<ConfigurationItemsList>,
    private val successListener: ConfigurationItemInfoModelOperations.ConfigurationItemsListListener,
    private val errorListener: MVC.ModelOperationsNew.OnErrorListener,
) : suspend (CoroutineScope) -> Unit {

    // Hands the loaded list to the success listener, or the parsed error to the error listener
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // body() can be null even with a successful status, such as an empty reply, and that
            // null reaches the listener unchanged.
            successListener.onConfigurationItemsListLoaded(response.body())
        } else {
            errorListener.onError(ErrorParser.parseError(response))
        }
    }
}
