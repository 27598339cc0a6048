/*
 * Reports the outcome of setting a request's rating. A 2xx response sends the returned request to
 * the rating listener, and any other status sends ErrorParser's result to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelSetRequestRatingClosure1x1(
    private val response: Response<Request>,
    private val setRequestRatingListener: RequestModelOperations.SetRequestRatingListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // Unlike the request-info path, the body gets no processing here, and a null body
            // reaches onRatingSet unchanged.
            setRequestRatingListener.onRatingSet(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
