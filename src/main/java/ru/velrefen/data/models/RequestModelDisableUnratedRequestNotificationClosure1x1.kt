/*
 * Reports whether the call that stops the unrated-request notification succeeded. Success calls
 * the listener without arguments, and a failure status is parsed by ErrorParser and sent to the
 * error listener. The scope parameter is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelDisableUnratedRequestNotificationClosure1x1(
    private val response: Response<ResponseBody>,
    private val setNeverAskRatedRequestListener: RequestModelOperations.SetNeverAskRatedRequestListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The ResponseBody is never read here, because only the success status decides the
            // outcome.
            setNeverAskRatedRequestListener.unratedRequestNotificationDisabled()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
