package ru.velrefen._legacy.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.ActionSuccessListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.AddAccountSuccessListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.CheckOwnerListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.GetStatusListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.ItemNotFoundListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.LoginSuccessListener
import ru.velrefen._legacy.domain.interactor.LoginModelOperations.WrongCodeListener
import ru.velrefen.app.screens._base.controller.MVC.ModelOperationsNew.OnErrorListener
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.data.model.settings.BrandSettings
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.CheckOwnerData
import ru.velrefen.domain.models_old.LoginData
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper

class LoginModel @Inject constructor(
    private val routerApi: RouterApi,
    private val configManager: ConfigurationManager,
    private val getTogglesUseCase: GetTogglesUseCase,
    private val retrofitManager: RetrofitManager,
) : BaseCoroutineModel(), LoginModelOperations {

    /**
     * Fixed once at construction from the regular Retrofit API; a later change in retrofitManager
     * is not picked up by this model.
     */
    private val apiService: APIMethods = getActualApis()

    private fun getActualApis(): APIMethods {
        return retrofitManager.regularRetrofitApi
    }

    override fun login(
        tenantLoginData: TenantLoginData?,
        listener: LoginSuccessListener?,
        onErrorListener: OnErrorListener?
    ) {
        // The error listener is registered before the request starts, so failures raised while the
        // coroutine runs can reach it.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.login(tenantLoginData)

            // The network call runs on modelScope's dispatcher and only the result delivery moves
            // to the main thread, so listeners may touch UI.
            withContext(
                Dispatchers.Main,
                LoginModelLoginClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Logs in with the phone from the registration data and the given password. A null
     * registrationData sends a null phone instead of failing here.
     */
    override fun login(
        registrationData: RegistrationData?,
        password: String?,
        loginListener: ActionSuccessListener?,
        wrongCodeListener: WrongCodeListener?,
        onErrorListener: OnErrorListener?
    ) {
        val data = LoginData(registrationData?.phone, password)
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.login(data)

            // registrationData is passed on so the result handler has it; a wrong code goes to
            // wrongCodeListener rather than onErrorListener.
            withContext(
                Dispatchers.Main,
                LoginModelLoginClosure2x1(
                    response,
                    registrationData,
                    loginListener,
                    wrongCodeListener,
                    onErrorListener
                )
            )
        }
    }

    override fun getStatus(
        phone: String?,
        listener: GetStatusListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.getStatus(phone)

            withContext(
                Dispatchers.Main,
                LoginModelGetStatusClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Same flow as getStatus, keyed by email instead of phone.
     */
    override fun getStatusEmail(
        email: String?,
        listener: GetStatusListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.getStatusEmail(email)

            withContext(
                Dispatchers.Main,
                LoginModelGetStatusEmailClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    override fun addPersonalAccount(
        accountData: AccountData?,
        accountSuccessListener: AddAccountSuccessListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.addPersonalAccount(accountData)

            withContext(
                Dispatchers.Main,
                LoginModelAddPersonalAccountClosure1x1(response, accountSuccessListener, onErrorListener)
            )
        }
    }

    /**
     * Resolves the server instance for the owner's address first, then sets that instance up
     * before checking the address on it. An empty or null instance does nothing here, so no
     * listener is called from this callback.
     */
    override fun checkAddress(
        owner: CheckOwnerData?,
        checkOwnerListener: CheckOwnerListener?,
        itemNotFoundListener: ItemNotFoundListener?,
        onErrorListener: OnErrorListener?
    ) {
        getInstanceByAddress(owner, { instance ->
            if (!instance.isNullOrEmpty()) {
                // Endpoint, brand settings and analytics are switched before loadToggleList and
                // checkAddressWithoutRouting, so those later calls run against the newly resolved
                // instance.
                LocalSettingsHelper.endpoint = instance
                // Null is already ruled out by the isNullOrEmpty check above, so this block always
                // runs when reached.
                instance?.apply {
                    configManager.applicationSettings.brandSettings = BrandSettings(instance)
                }
                AnalyticsHelper.setEndpoint(instance)
                loadToggleList()
                checkAddressWithoutRouting(
                    owner,
                    checkOwnerListener,
                    itemNotFoundListener,
                    onErrorListener
                )
            }
        }, itemNotFoundListener, onErrorListener)
    }

}
