package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.GetConfirmationCodeData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase

/**
 * Each operation follows the same order: store the error listener, run the API call in the model
 * scope, then pass the response to a closure on the main thread. Listeners may be null, and the
 * closures receive them as they are.
 */
class LoginModel(
    route: Routing.Controller?, private val routerApi: RouterApi,
    private val apiService: APIMethods
) : BaseCoroutineModel(route), LoginModelOperations {

    private val getTogglesUseCase: GetTogglesUseCase = Defender.getInstance().getTogglesUseCase

    override fun checkAvailableRouter(
        requestConnectListener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The error listener is stored on the base model before the request starts, so the base
        // model holds it by the time the coroutine runs.
        setOnErrorListener(onErrorListener)

        try {
            getModelScope().launch {
                val response = routerApi.getInstanceList()
                // The closure object is the block that withContext runs, so the response reaches
                // the listeners on the main thread, not on the model scope's dispatcher.
                withContext(
                    Dispatchers.Main,
                    LoginModelCheckAvailableRouterClosure1x1(response, requestConnectListener, onErrorListener)
                )
            }
        } catch (ex: Exception) {
            // Only a synchronous throw from launch lands here, and it is reported with a null
            // argument. Failures inside the coroutine are handled elsewhere.
            onErrorListener?.onError(null)
        }

    }

    fun loadToggleList() {
        getModelScope().launch {
            val response = getTogglesUseCase()
            when (response) {
                is ResponseResult.Success -> {
                }

                is ResponseResult.Error -> {
                }
            }
        }
    }


    override fun getOldConfirmationCode(
        phone: String, codeConfirmationType: CodeConfirmationType,
        confirmationCodeListener: LoginModelOperations.ConfirmationCodeOldListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {
            // The request body is built inside the coroutine from the phone number and the
            // confirmation type as passed in.
            val data = GetConfirmationCodeData(phone, codeConfirmationType)
            val response = apiService.getOldConfirmationCode(data)
            withContext(
                Dispatchers.Main,
                LoginModelGetOldConfirmationCodeClosure1x1(
                    response,
                    confirmationCodeListener,
                    onErrorListener
                )
            )
        }
    }

    override fun logout(
        deviceAddress: String?,
        logoutListener: LoginModelOperations.LogoutListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {
            // A null device address is passed to the API unchanged.
            val response = apiService.logout(deviceAddress)
            withContext(
                Dispatchers.Main,
                LoginModelLogoutClosure1x1(response, logoutListener, onErrorListener)
            )
        }
    }

    override fun getSecondFactorAuths(
        getSecondFactorsListener: LoginModelOperations.GetSecondFactorsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {

            val response = apiService.getSecondFactorAuths()
            withContext(
                Dispatchers.Main,
                LoginModelGetSecondFactorAuthsClosure1x1(response, getSecondFactorsListener, onErrorListener)
            )
        }
    }

    override fun removeSecondFactorAuth(
        factor: FactorRequest,
        removeSecondFactorListener: LoginModelOperations.RemoveSecondFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {

            // The factor request is sent as given. Whether it was removed is reported only through
            // the closure's listeners.
            val response = apiService.removeSecondFactorAuth(factor)
            withContext(
                Dispatchers.Main,
                LoginModelRemoveSecondFactorAuthClosure1x1(
                    response,
                    removeSecondFactorListener,
                    onErrorListener
                )
            )
        }
    }
}
