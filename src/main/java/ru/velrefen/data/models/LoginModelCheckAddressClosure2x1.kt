/*
 * Routes a finished address check, run as a suspend block: success sends the configuration item to
 * the owner-check listener, and a failure is parsed once, then goes to the not-found listener or
 * the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckAddressClosure2x1(
    private val response: Response<ConfigurationItem>?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val checkAddressListener: LoginModelOperations.CheckOwnerListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            response?.isSuccessful == true -> {
                checkAddressListener?.onOwnerChecked(response.body())
            }
            else -> {
                val errorModel = ErrorParser.parseError(response!!)
                when {
                    (errorModel.errorCode == "404" || errorModel.errorCode == "400") && itemNotFoundListener != null -> {
                        itemNotFoundListener.onItemNotFound()
                    }
                    else -> onErrorListener?.onError(errorModel)
                }
            }
        }
    }

}
