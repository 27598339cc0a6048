/*
 * Handles the reply to a router instance lookup: a successful response marks a router as available
 * in LocalSettingsHelper and then asks the connect listener to send its request; the returned
 * instance list itself is never read.
 */
package ru.velrefen._legacy.data.models

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.Instance

internal class LoginModelCheckAvailableRouterClosure1x1(
    private val response: Response<ArrayList<Instance>>?,
    private val requestConnectListener: LoginModelOperations.OnRequestConnectListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Set before onSendRequest, so code run by that listener can already read
            // availableRouter as true.
            LocalSettingsHelper.availableRouter = true
            requestConnectListener?.onSendRequest()
        } else {
            // A failure passes null rather than a parsed error, so the error listener must accept
            // a null model.
            onErrorListener?.onError(null)
        }
    }
}
