/*
 * Handles the reply to an address check: on success the ConfigurationItem body, which may be null,
 * goes to the owner listener. On failure the response is parsed once into an ErrorModelNew, and
 * its errorCode decides which of the two failure listeners hears about it.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ConfigurationItem

internal class LoginModelCheckAddressClosure2x1(
    private val response: Response<ConfigurationItem>?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val checkAddressListener: LoginModelOperations.CheckOwnerListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            checkAddressListener?.onOwnerChecked(response.body())
        } else {
            val errorModel: ErrorModelNew = ErrorParser.parseError(response!!)
            // "Not found" codes go to their own listener when one is set
            if ((errorModel.errorCode == "404" || errorModel.errorCode == "400") && itemNotFoundListener != null) {
                itemNotFoundListener.onItemNotFound()
            } else {
                // For example errorCode "500" ends up here, as does "400" when no not-found
                // listener was supplied.
                onErrorListener?.onError(errorModel)
            }
        }
    }
}
