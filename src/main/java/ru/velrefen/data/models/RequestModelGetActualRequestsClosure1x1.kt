/*
 * Unpacks one page of actual requests from a paged response. Success sends the page's results and
 * its more-pages flag to the listener, and a failure status goes through ErrorParser to the error
 * listener. The scope argument is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetActualRequestsClosure1x1(
    private val response: Response<PageInfo<Request>>,
    private val actualRequestsListener: RequestModelOperations.ActualRequestsListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // With a null body the listener gets a null list and false, so a missing page is
            // reported as having no further pages.
            actualRequestsListener.onActualRequestLoaded(
                response.body()?.results,
                response.body()?.isHasMore ?: false
            )
        } else onErrorListener.onError(ErrorParser.parseError(response))
    }

}
