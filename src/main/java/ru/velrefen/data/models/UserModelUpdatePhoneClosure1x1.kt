/*
 * Turns a finished phone-update HTTP response into a single listener call. Because the class
 * implements suspend (CoroutineScope) -> Unit, an instance can be passed wherever such a coroutine
 * block is expected.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

// Reports the phone update response to the success or error listener.
internal class UserModelUpdatePhoneClosure1x1(private val response: Response<ResponseBody>,
                                              private val listener: UserModelOperations.ActionSuccessListener,
                                              private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isSuccessful means a 2xx status, and the body is never read on this path.
        if (response.isSuccessful) {
            listener.onSuccessed()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
