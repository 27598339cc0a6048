/*
 * Delivers the result of a profile deletion request to exactly one of two listeners; it is shaped
 * as a suspending function of a CoroutineScope.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the profile deletion response on to the delete or error listener. */
internal class UserModelDeleteProfileClosure1x1(
    private val response: Response<ResponseBody>,
    private val deleteProfileListener: UserModelOperations.OnDeleteProfileListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A 2xx status alone triggers onDeleteProfile, with no body inspected, so a 204 with no
        // content also counts as deleted.
        if (response.isSuccessful) {
            deleteProfileListener.onDeleteProfile()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
