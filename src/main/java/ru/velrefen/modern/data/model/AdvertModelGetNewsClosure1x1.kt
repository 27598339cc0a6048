/*
 * Runs as a suspend block and delivers a finished page of current adverts to a listener. A failed
 * response is parsed by ErrorParser and goes to the error listener instead.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelGetNewsClosure1x1(
    private val response: Response<PageInfo<Advert>>,
    private val listener: AdvertModelOperations.ActualAdvertsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A missing body becomes an empty list, so the listener gets a non-null list even
            // then.
            val results = response.body()?.results ?: emptyList()
            // Every non-null advert is marked not archived before delivery. Null entries are
            // skipped here but stay in the list that is passed on.
            results
                .filterNotNull()
                .forEach { it.archived = false }
            listener?.onActualAdvertsLoaded(
                results,
                response.body()?.isHasMore == true,
            )
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
