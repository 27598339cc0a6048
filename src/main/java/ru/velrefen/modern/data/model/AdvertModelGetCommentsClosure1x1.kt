/*
 * Runs as a suspend block in a coroutine scope and turns a finished Retrofit response carrying a
 * page of advert comments into a single callback. A successful response goes to the comments
 * listener, and a failed one is parsed by ErrorParser and sent to the error listener.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AdvertComment
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelGetCommentsClosure1x1(
    private val response: Response<PageInfo<AdvertComment>>,
    private val listener: AdvertModelOperations.CommentsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A missing body gives null results and false for more pages, because null == true is
            // false.
            listener?.onCommentsListener(
                response.body()?.results,
                response.body()?.isHasMore == true,
            )
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
