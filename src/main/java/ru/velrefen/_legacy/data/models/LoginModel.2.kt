package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.CheckAddressData
import ru.velrefen.domain.models_old.CheckOwnerData
import ru.velrefen.domain.models_old.FindAccountsData

// The address check, the instance lookup by address, the owner check without routing and
// the account search. Each runs its network call in the model scope and passes the response
// back on the main dispatcher.
class LoginModel(private val routerApi: RouterApi,
                 private val apiService: APIMethods) : BaseCoroutineModel(), LoginModelOperations {

    override fun checkAddress(addressData: CheckAddressData, checkAddressListener: LoginModelOperations.CheckOwnerListener, itemNotFoundListener: LoginModelOperations.ItemNotFoundListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // The error listener is stored on the base model before launching, so a failure inside the
        // coroutine can reach it; each call replaces the listener set by the previous one.
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.checkAddress(addressData)
            // The closure object is passed as the coroutine body for withContext, so the response
            // is handed to the listeners on the main thread, not on the network dispatcher.
            withContext(Dispatchers.Main, LoginModelCheckAddressClosure2x1(response, itemNotFoundListener, onErrorListener, checkAddressListener))
        }
    }

    private fun getInstanceByAddress(owner: CheckOwnerData?,
                             onInstanceLoadListener: LoginModelOperations.OnInstanceLoadListener,
                             itemNotFoundListener: LoginModelOperations.ItemNotFoundListener,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // The router context is read on the calling thread, before the coroutine starts, so the
        // request uses the value current at call time.
        val routerContext = App.getRouterContext()
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Each address part is trimmed of spaces and control characters; a null owner or a
            // null field passes null for that part rather than failing.
            val response = routerApi.getInstanceByAddress(
                    owner?.city?.trim { it <= ' ' },
                    owner?.street?.trim { it <= ' ' },
                    owner?.house?.trim { it <= ' ' },
                    owner?.housing?.trim { it <= ' ' },
                    routerContext
            )
            withContext(Dispatchers.Main, LoginModelGetInstanceByAddressClosure1x1(response, onInstanceLoadListener, itemNotFoundListener, onErrorListener))
        }
    }

    /**
     * Unlike getInstanceByAddress, the owner must not be null here, and the check goes straight to
     * apiService without the router.
     */
    private fun checkAddressWithoutRouting(owner: CheckOwnerData, checkOwnerListener: LoginModelOperations.CheckOwnerListener, itemNotFoundListener: LoginModelOperations.ItemNotFoundListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.checkOwner(owner)
            withContext(Dispatchers.Main, LoginModelCheckAddressWithoutRoutingClosure1x1(response, checkOwnerListener, itemNotFoundListener, onErrorListener))
        }
    }

    override fun findAccounts(findAccountsData: FindAccountsData, findAccountsListener: LoginModelOperations.FindAccountsListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.findAccounts(findAccountsData)
            withContext(Dispatchers.Main, LoginModelFindAccountsClosure1x1(response, findAccountsListener, onErrorListener))
        }
    }

}
