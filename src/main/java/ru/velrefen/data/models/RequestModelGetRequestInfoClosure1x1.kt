/*
 * Delivers a loaded request to its listener, or a parsed error to the error listener. The HTTP
 * status decides which, and only one of the two is called per invoke.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetRequestInfoClosure1x1(
    private val response: Response<Request>,
    private val requestInfoListener: RequestModelOperations.RequestInfoListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val request = response.body()
            // processDynamicFields runs on the body before the listener sees it, so the listener
            // receives the processed object. A null body skips this step and reaches the listener
            // as null.
            request?.processDynamicFields()
            requestInfoListener.onRequestInfoLoaded(request)
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
