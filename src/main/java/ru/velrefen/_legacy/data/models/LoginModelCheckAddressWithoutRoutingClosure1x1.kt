/*
 * Handles an address check reply that needs no routing: success passes the ConfigurationItem body
 * to the owner listener, and failure turns the response into an ErrorModelNew whose code picks the
 * not-found or the general error path. Its constructor takes the owner listener first, unlike
 * LoginModelCheckAddressClosure2x1.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ConfigurationItem

internal class LoginModelCheckAddressWithoutRoutingClosure1x1(
    private val response: Response<ConfigurationItem>?,
    private val checkOwnerListener: LoginModelOperations.CheckOwnerListener?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            checkOwnerListener?.onOwnerChecked(response.body())
        } else {
            val errorModel: ErrorModelNew = ErrorParser.parseError(response!!)
            // "Not found" codes go to their own listener when one is set
            if ((errorModel.errorCode == "404" || errorModel.errorCode == "UNKNOWN") && itemNotFoundListener != null) {
                itemNotFoundListener.onItemNotFound()
            } else {
                // So a "400" error code, which the sibling closure treats as not found, is
                // reported here as a general error.
                onErrorListener?.onError(errorModel)
            }
        }
    }
}
