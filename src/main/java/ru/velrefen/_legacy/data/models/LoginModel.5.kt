package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.data.model.registration.SendConfirmationCodeRequest
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.request.ConfirmPhoneRequest
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager

/**
 * Each operation launches in modelScope and reports back through the listeners it was given.
 */
class LoginModel(
    private val routerApi: RouterApi,
    internal val configManager: ConfigurationManager,
    private val apiService: APIMethods,
) : BaseCoroutineModel(), LoginModelOperations {

    override fun sendNewRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Set before launching so a failure inside the coroutine reaches this call's error
        // listener rather than an earlier one.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.sendNewRequestConnection(data)
            // The network call runs in modelScope, then the result is handed to the closure on the
            // main thread so listeners can update the UI.
            withContext(
                Dispatchers.Main,
                LoginModelSendNewRequestConnectionClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    override fun sendConfirmationCode(
        phone: String,
        codeConfirmationType: CodeConfirmationType,
        uaEvent: UserActionEvent,
        confirmationCodeListener: LoginModelOperations.ConfirmationCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val request = SendConfirmationCodeRequest(phone, codeConfirmationType, uaEvent)
            val response = apiService.sendConfirmationCode(request)
            withContext(
                Dispatchers.Main,
                LoginModelSendConfirmationCodeClosure1x1(response, confirmationCodeListener, onErrorListener)
            )
        }
    }

    override fun confirmCodeForUpdatePhone(
        phone: String?,
        code: String?,
        successListener: LoginModelOperations.ActionSuccessListener?,
        wrongCodeListener: LoginModelOperations.WrongCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The request carries only the code; the phone is passed to the result closure instead
            // of being sent.
            val request = ConfirmPhoneRequest(code)
            val response = apiService.confirmPhone(request)
            withContext(
                Dispatchers.Main,
                LoginModelConfirmCodeForUpdatePhoneClosure1x1(
                    response, phone, successListener, wrongCodeListener, onErrorListener
                )
            )
        }
    }

    override fun getRouterRegistrationSettings(
        secretKey: String,
        brandName: String,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val authSettings: AuthSettings =
                configManager.getRouterAuthSettings(secretKey, brandName, getAuthSettingsListener, onErrorListener)
            val url = authSettings.url
            // A null or empty URL skips the toggle list load; configManager has already reported
            // the settings to the listener either way.
            if (url != null && url.length > 0) {
                loadToggleList()
            }
        }
    }

    override fun getRegistrationSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Unlike the other requests, no error listener is set on the model here, so errors are
        // only routed through the listener passed to configManager.
        modelScope.launch {
            configManager.getAuthSettings(getAuthSettingsListener, onErrorListener)
        }
    }

    override fun getRegistrationAddresses(
        secretKey: String?,
        brandName: String?,
        page: Int,
        size: Int,
        onRegistrationAddressesListener: LoginModelOperations.OnRegistrationAddressesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The response is passed on as received; the closure decides between the addresses
            // listener and the error listener.
            val text = routerApi.getRegistrationAddresses(secretKey, brandName, page, size)
            withContext(
                Dispatchers.Main,
                LoginModelGetRegistrationAddressesClosure1x1(
                    text, onErrorListener, onRegistrationAddressesListener
                )
            )

        }
    }

}
