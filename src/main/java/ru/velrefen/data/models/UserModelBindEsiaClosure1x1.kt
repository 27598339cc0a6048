/*
 * Routes a finished ESIA binding response to one of two listeners, taking the form of a suspending
 * block over a CoroutineScope.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the ESIA binding response on to the bind or error listener. */
internal class UserModelBindEsiaClosure1x1(
    private val response: Response<ResponseBody>,
    private val onEsiaBindListener: UserModelOperations.OnEsiaBindListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Success is decided by status alone (2xx); the body is ignored, so no payload is checked
        // before onBindListener fires.
        if (response.isSuccessful) {
            onEsiaBindListener.onBindListener()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
