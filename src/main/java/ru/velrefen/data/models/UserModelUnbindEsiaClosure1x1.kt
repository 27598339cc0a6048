/*
 * Routes a finished ESIA unbinding response to the unbind or error listener; as a suspend function
 * of a CoroutineScope it can serve as a coroutine block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the ESIA unbinding response on to the unbind or error listener. */
internal class UserModelUnbindEsiaClosure1x1(
    private val response: Response<ResponseBody>,
    private val onEsiaUnBindListener: UserModelOperations.OnEsiaUnBindListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Success means any 2xx status; the body is not read before onUnbindListener fires.
        if (response.isSuccessful) {
            onEsiaUnBindListener.onUnbindListener()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
