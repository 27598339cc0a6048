/*
 * Runs as a suspend block and reports the result of sending an advert comment. On success the
 * comment from the body goes to the listener, and otherwise the parsed error goes to the error
 * listener.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AdvertComment
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelSendCommentClosure2(
    private val response: Response<AdvertComment>,
    private val listener: AdvertModelOperations.AddAdvertCommentListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The callback's result is returned, so invoke yields null whenever the listener that was
        // picked is null.
        return if (response.isSuccessful) {
            listener?.onAdvertCommentAdded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
