/*
 * Handles a finished address check without routing, run as a suspend block: success sends the
 * configuration item to the owner-check listener, and a failure is parsed once and sent to the
 * not-found or error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckAddressWithoutRoutingClosure1x1(
    private val response: Response<ConfigurationItem>?,
    private val checkOwnerListener: LoginModelOperations.CheckOwnerListener?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            response?.isSuccessful == true -> {
                checkOwnerListener?.onOwnerChecked(response.body())
            }
            else -> {
                val errorModel = ErrorParser.parseError(response!!)
                when {
                    // Unlike the routed check, only 404 counts as not found; a 400 goes to the
                    // error listener, as does a 404 when no not-found listener is set.
                    errorModel.errorCode == "404" && itemNotFoundListener != null -> {
                        itemNotFoundListener.onItemNotFound()
                    }
                    else -> onErrorListener?.onError(errorModel)
                }
            }
        }
    }

}
