/*
 * Delivers one page of registration configuration items from a received response to a listener, as
 * a suspending function of a coroutine scope. On a 2xx status, the page's results and its
 * more-pages flag go to the addresses listener. Otherwise, ErrorParser builds the error that is
 * passed to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.PageInfo

internal class LoginModelGetRegistrationAddressesClosure1x1(
    private val response: Response<PageInfo<ConfigurationItem>>?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
    private val onRegistrationAddressesListener: LoginModelOperations.OnRegistrationAddressesListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        if (response?.isSuccessful == true) {
            // A successful response with a null body calls neither listener, so the caller gets no
            // callback at all.
            response.body()?.let { pageInfo: PageInfo<ConfigurationItem> ->
                onRegistrationAddressesListener?.onRegistrationItemsLoaded(
                    pageInfo.results,
                    pageInfo.isHasMore
                )
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
