/*
 * Unpacks one page of user documents from a finished response and reports it, or reports an error,
 * as a suspending coroutine block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.Document
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the loaded user files page on to the files or error listener. */
internal class UserModelGetUserFilesClosure1x1(
    private val response: Response<PageInfo<Document>>,
    private val userFilesListener: UserModelOperations.UserFilesListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // body() is read twice and can be null on a 2xx; then the listener gets null results
            // and false for more pages, e.g. an empty 204 yields (null, false).
            userFilesListener.onUserFilesLoaded(
                response.body()?.results,
                response.body()?.isHasMore ?: false
            )
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
