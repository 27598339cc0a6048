/*
 * Turns a finished auto-verification response into one listener callback; its suspend function
 * type lets it run as a coroutine block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the auto-verification response on to the verification or error listener. */
internal class UserModelAutoVerificationClosure1x1(
    private val response: Response<ResponseBody>,
    private val verificationListener: UserModelOperations.VerificationListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any 2xx status counts as success and the body is never read, so an empty 2xx reply still
        // reports the check done.
        if (response.isSuccessful) {
            verificationListener.onVerificationChecked()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
