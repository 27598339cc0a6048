/*
 * Handles a page of unrated requests the same way: on 2xx the listener gets the page's results and
 * whether more pages exist, else the error listener gets the parsed error.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetUnratedRequestsClosure1x1(
    private val response: Response<PageInfo<Request>>,
    private val unratedRequestsListener: RequestModelOperations.UnratedRequestsListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // body() is read twice. With a null body, results is null and the flag falls to false
            // through the == true check.
            unratedRequestsListener.onUnratedRequestLoaded(
                response.body()?.results,
                response.body()?.isHasMore == true
            )
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
