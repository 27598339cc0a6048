package ru.velrefen._legacy.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.settings.BrandSettings
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.model.user.EsiaAuthRequest
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager

// Network-backed login operations: account lookup, sum check, short email,
// instances by brand name, ESIA authorisation and full registration. Each one
// runs a request on the model scope and hands the response to a main-thread handler.
class LoginModel(
    private val routerApi: RouterApi,
    internal val configManager: ConfigurationManager,
    private val apiService: APIMethods
) : BaseCoroutineModel(), LoginModelOperations {

    /**
     * The original request data is passed on with the response so the handler can use it alongside
     * the result.
     */
    override fun findAccount(
        data: AccountData,
        findAccountsListener: LoginModelOperations.FindAccountListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Each call replaces the model-wide error listener, so with overlapping requests errors
        // reach whichever listener was set last.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = apiService.findAccount(data)
            // The response is handled on the main thread because the handler calls UI listeners;
            // the request itself runs on the model scope's dispatcher.
            withContext(
                Dispatchers.Main,
                LoginModelFindAccountClosure1x1(call, data, findAccountsListener, onErrorListener)
            )
        }
    }

    override fun checkAccountSum(
        verificationData: VerificationData,
        sumCorrectnessListener: LoginModelOperations.SumCorrectnessListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = apiService.checkAccountSum(verificationData)
            withContext(
                Dispatchers.Main,
                LoginModelCheckAccountSumClosure1x1(call, sumCorrectnessListener, onErrorListener)
            )
        }
    }

    override fun setShortEmail(
        email: String,
        listener: LoginModelOperations.SetShortEmailListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = apiService.setShortEmail(EmailRequest(email))
            withContext(
                Dispatchers.Main,
                LoginModelSetShortEmailClosure1x1(call, listener, onErrorListener)
            )
        }
    }

    override fun getInstancesByBrandName(
        secretKey: String,
        brandName: String,
        instancesByBrandNameListener: LoginModelOperations.InstancesByBrandNameListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This lookup goes through routerApi with the secret key rather than apiService, so it
            // does not depend on the current endpoint.
            val call = routerApi.getInstanceByBrand(secretKey, brandName)
            // The handler also gets this model, so it can act on the model after the instance
            // lookup, not only report to the listener.
            withContext(
                Dispatchers.Main,
                LoginModelGetInstancesByBrandNameClosure1x1(
                    call, onErrorListener, this@LoginModel, instancesByBrandNameListener
                )
            )
        }
    }

    override fun esiaAuth(
        instanceUrl: String,
        code: String,
        redirectUrl: String,
        onEsiaAuthListener: LoginModelOperations.OnEsiaAuthListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The endpoint and brand settings are written before the request starts, so the ESIA call
        // goes to instanceUrl; they stay changed even if the call fails.
        LocalSettingsHelper.endpoint = instanceUrl
        configManager.applicationSettings.brandSettings = BrandSettings(instanceUrl)
        // Unlike the other operations, no error listener is registered here and none is passed to
        // the handler, so onErrorListener is never used by this method.
        modelScope.launch {
            val call = apiService.authEsia(EsiaAuthRequest(code, redirectUrl))
            withContext(
                Dispatchers.Main,
                LoginModelEsiaAuthClosure1x1(call, onEsiaAuthListener)
            )
        }
    }

    override fun fullRegister(
        registerTenantInfo: RegisterTenantInfo,
        registerListener: LoginModelOperations.FullRegisterListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = apiService.newRegister(registerTenantInfo)
            withContext(
                Dispatchers.Main,
                LoginModelFullRegisterClosure1x1(call, registerListener, onErrorListener)
            )
        }
    }
}
