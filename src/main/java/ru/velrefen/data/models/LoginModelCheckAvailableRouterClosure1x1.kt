/*
 * Handles a finished router check, run as a suspend block: success marks a router available in the
 * local repository and asks the connect listener to send its request, while failure sends null to
 * the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Instance

internal class LoginModelCheckAvailableRouterClosure1x1(
    private val response: Response<ArrayList<Instance>>?,
    private val requestConnectListener: LoginModelOperations.OnRequestConnectListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            response?.isSuccessful == true -> {
                // The flag is stored before the listener runs, and the body's instance list is
                // never read.
                LocalRepository.getInstance().setAvailableRouter(true)
                requestConnectListener?.onSendRequest()
            }
            else -> onErrorListener?.onError(null)
        }
    }

}
