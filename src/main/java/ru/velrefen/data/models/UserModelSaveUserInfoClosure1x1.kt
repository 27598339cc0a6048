/*
 * Hands the user returned by a save request to the save listener, or an error to the error
 * listener, as a suspending coroutine block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the saved user on to the save or error listener. */
internal class UserModelSaveUserInfoClosure1x1(
    private val response: Response<User>,
    private val saveInfoListener: UserModelOperations.SaveInfoListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The saved user comes from body(), which can be null even on a 2xx, so onInfoSaved
            // may receive null.
            saveInfoListener.onInfoSaved(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
