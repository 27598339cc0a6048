/*
 * Reports a finished comment-deletion request once run as a suspend block: a 2xx response passes
 * the comment id held since construction to the delete listener, and any other status goes to the
 * error listener through ErrorParser.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelDeleteAdvertCommentClosure1x1(
    private val response: Response<ResponseBody>,
    private val deleteAdvertCommentListener: AdvertModelOperations.DeleteAdvertCommentListener?,
    private val commentId: Long,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The response body is not read; the id alone tells the listener which comment was
            // removed.
            deleteAdvertCommentListener?.onAdvertCommentDeleted(
                commentId
            )
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
