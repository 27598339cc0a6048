package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.models_old.request.TenantLoginData

// Sends two-factor login and auth-factor binding requests through the API and
// hands the responses back on the main dispatcher.
class LoginModel(
    private val apiService: APIMethods,
) : BaseCoroutineModel(), LoginModelOperations {

    override fun bindAuthFactor(
        factor: FactorRequest,
        bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The error listener is registered before the coroutine is launched, so it is already in
        // place when the request starts. Each call replaces the listener set by the previous one.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This variant sends no access token, unlike bindAuthFactorPreLogin.
            val response = apiService.bindAuthFactor(factor)
            // The closure runs on the main dispatcher, so listeners can touch UI state; the
            // network call above ran in modelScope's own context.
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorClosure1x1(response, bindAuthFactorListener, onErrorListener)
            )
        }
    }

    override fun bindAuthFactorPreLogin(
        factor: FactorRequest,
        bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The pre-login calls authenticate with the stored access token; when none is stored
            // an empty string is sent instead of skipping the request.
            val accessToken = LocalSettingsHelper.accessToken ?: ""

            val response = apiService.bindAuthFactorPreLogin(accessToken, factor)
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorPreLoginClosure1x1(response, bindAuthFactorListener, onErrorListener)
            )
        }
    }

    override fun login2FaFirst(
        loginRequest: TenantLoginData,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The first factor needs no stored token. The original request is passed on to the
            // closure along with the response.
            val response = apiService.login2FaFirst(loginRequest)
            withContext(
                Dispatchers.Main,
                LoginModelLogin2FaFirstClosure1x1(
                    response,
                    loginRequest,
                    login2FaSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    override fun login2FaSecond(
        loginRequest: FactorLoginData,
        phone: String?,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This uses the token stored by the first step. If it is missing, the second step
            // still runs with an empty token.
            val accessToken = LocalSettingsHelper.accessToken ?: ""
            val response = apiService.login2FaSecond(accessToken, loginRequest)
            withContext(
                Dispatchers.Main,
                LoginModelLogin2FaSecondClosure1x1(response, phone, login2FaSuccessListener, onErrorListener)
            )
        }
    }

    override fun confirm2Fa(
        confirm2FaRequest: FactorLoginData,
        confirm2FaSuccessListener: LoginModelOperations.ActionSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This is the same request type as confirm2FaPreLogin, but it carries no token, and
            // success goes to an ActionSuccessListener.
            val response = apiService.confirm2Fa(confirm2FaRequest)
            withContext(
                Dispatchers.Main,
                LoginModelConfirm2FaClosure1x1(response, confirm2FaSuccessListener, onErrorListener)
            )
        }
    }

    override fun confirm2FaPreLogin(
        confirm2FaRequest: FactorLoginData,
        confirm2FaSuccessListener: LoginModelOperations.Confirm2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val accessToken = LocalSettingsHelper.accessToken ?: ""
            val response = apiService.confirm2FaPreLogin(accessToken, confirm2FaRequest)
            withContext(
                Dispatchers.Main,
                LoginModelConfirm2FaPreLoginClosure1x1(response, confirm2FaSuccessListener, onErrorListener)
            )
        }
    }
}
