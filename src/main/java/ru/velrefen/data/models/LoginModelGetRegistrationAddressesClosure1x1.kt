/*
 * Turns a finished registration-address page request into listener calls; the coroutine scope it
 * receives is not used. A successful response passes the page's results and its has-more flag to
 * the addresses listener. Any other response is converted by ErrorParser into an error model and
 * given to the error listener. Either listener may be null, and then that outcome is dropped.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос списка адресов для регистрации.
 */
internal class LoginModelGetRegistrationAddressesClosure1x1(
    private val response: Response<PageInfo<ConfigurationItem>>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val onRegistrationAddressesListener: LoginModelOperations.OnRegistrationAddressesListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // If a successful response has no body, neither listener is called.
            response.body()?.let { data ->
                onRegistrationAddressesListener?.onRegistrationItemsLoaded(
                    data.results,
                    data.isHasMore
                )
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
