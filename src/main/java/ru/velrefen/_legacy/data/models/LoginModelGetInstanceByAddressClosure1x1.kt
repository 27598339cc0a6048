/*
 * Handles the response of an instance lookup by address, which has three outcomes. A non-empty url
 * goes to the instance listener. A parsed error whose code is the string "404" goes to the
 * not-found listener. Every other error goes to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.Instance

/**
 * Delivers the instance url when it is present; an error with code "404" is reported
 * as a missing item, any other error goes to the error listener.
 */
internal class LoginModelGetInstanceByAddressClosure1x1(
    private val response: Response<Instance>?,
    private val onInstanceLoadListener: LoginModelOperations.OnInstanceLoadListener?,
    private val itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // A successful response with a null body, or with a null or empty url, calls no
            // listener at all.
            if (response.body()?.url?.isNotEmpty() == true) {
                onInstanceLoadListener?.onInstanceLoaded(response.body()?.url)
            }
        } else {
            val velrefenError = ErrorParser.parseError(response!!)
            // Without a not-found listener, a 404 falls through to the error listener.
            if (velrefenError.errorCode == "404" && itemNotFoundListener != null) {
                itemNotFoundListener.onItemNotFound()
            } else {
                onErrorListener?.onError(velrefenError)
            }
        }
    }
}
