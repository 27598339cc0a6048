/*
 * Unpacks one page of archived requests, mirroring the actual-requests handler. Success reports
 * the page results and whether more pages exist, and a failure status goes through ErrorParser to
 * the error listener. The scope argument is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetArchivedRequestsClosure1x1(
    private val response: Response<PageInfo<Request>>,
    private val archivedRequestsListener: RequestModelOperations.ArchivedRequestsListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // If body() returns null, results becomes null and isHasMore falls back to false
            // through the elvis operator.
            archivedRequestsListener.onArchivedRequestsLoaded(
                response.body()?.results,
                response.body()?.isHasMore ?: false
            )
        } else onErrorListener.onError(ErrorParser.parseError(response))
    }
}
