package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.App
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.CheckConfirmCodeRequest
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.request.PasswordRequest
import ru.velrefen.domain.models_old.request.ResetPasswordRequest

/**
 * Login and registration calls. Each method registers its error listener, runs the request in
 * modelScope, then hands the response to a listener on the main dispatcher.
 */
class LoginModel(private val routerApi: RouterApi, private val apiService: APIMethods) :
    BaseCoroutineModel(), LoginModelOperations {
    override fun setNewPassword(
        password: String,
        setPasswordListener: LoginModelOperations.SetPasswordListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The error listener is registered before the coroutine is launched, so it is already in
        // place when the request runs.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The token is read inside the coroutine, at request time, not when the method is
            // called.
            val token = LocalSettingsHelper.accessToken
            val resetPasswordRequest = ResetPasswordRequest(password)
            // Without a stored access token the password is reset instead of changed
            val response =
                if (token == null) apiService.setNewPassword(resetPasswordRequest)
                else apiService.setPassword(token, resetPasswordRequest)
            // The response is passed to listeners only after switching to Dispatchers.Main, so
            // their callbacks run on the main thread. The listeners may be null and are passed
            // through unchanged.
            withContext(
                Dispatchers.Main,
                LoginModelSetNewPasswordClosure1x1(response, setPasswordListener, onErrorListener)
            )
        }
    }

    override fun register(
        registerTenantInfo: RegisterTenantInfo?,
        registerTenantListener: LoginModelOperations.RegisterTenantListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // A null registerTenantInfo is passed to the API call as is; nothing here rejects it.
            val response = apiService.register(registerTenantInfo)
            withContext(
                Dispatchers.Main,
                LoginModelRegisterClosure1x1(response, registerTenantListener, onErrorListener)
            )
        }
    }

    override fun getInstancesByPhone(
        phone: String,
        instancesByPhoneListener: LoginModelOperations.InstancesByPhoneListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The router context is read on the calling thread before launch, so the request uses the
        // value current at call time.
        val routerContext = App.getRouterContext()
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = routerApi.getInstancesByPhone(phone, routerContext)
            withContext(
                Dispatchers.Main,
                LoginModelGetInstancesByPhoneClosure1x1(response, onErrorListener, this@LoginModel, instancesByPhoneListener)
            )
        }
    }

    override fun setShortPassword(
        password: String,
        listener: LoginModelOperations.SetShortPasswordListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val passwordRequest = PasswordRequest(password)
            val response = apiService.setShortPassword(passwordRequest)
            withContext(
                Dispatchers.Main,
                LoginModelSetShortPasswordClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    override fun checkConfirmationCode(
        code: String,
        uaEvent: UserActionEvent,
        listener: LoginModelOperations.CheckConfirmationCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The user action event is sent together with the code, so the same code can be
            // checked for different actions.
            val checkConfirmCodeRequest = CheckConfirmCodeRequest(code, uaEvent)
            val response = apiService.checkConfirmationCode(checkConfirmCodeRequest)
            withContext(
                Dispatchers.Main,
                LoginModelCheckConfirmationCodeClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    override fun sendRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // A null data value is passed to the API call without a check.
            val response = apiService.sendRequestConnection(data)
            withContext(
                Dispatchers.Main,
                LoginModelSendRequestConnectionClosure1x1(response, listener, onErrorListener)
            )
        }
    }
}
