/*
 * Implements the login operations of LoginModelOperations by calling a regular API service and a
 * router API from an inherited coroutine scope. Most operations follow the same path: pass the
 * error listener to setOnErrorListener, launch a coroutine, await one request, then switch to
 * Dispatchers.Main and run a per-operation handler object that gets the response and the caller's
 * listeners. Some steps also write shared settings: the endpoint in LocalSettingsHelper, the brand
 * settings on the configuration manager and the analytics endpoint. Several requests read the
 * stored access token. The owner address check chains two calls: it resolves the instance by
 * address first and checks the owner only after that instance has been applied.
 */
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
import ru.velrefen.App
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CheckConfirmCodeRequest
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.data.model.registration.SendConfirmationCodeRequest
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.model.user.EsiaAuthRequest
import ru.velrefen.domain.models_old.CheckAddressData
import ru.velrefen.domain.models_old.FindAccountsData
import ru.velrefen.domain.models_old.GetConfirmationCodeData
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.ConfirmPhoneRequest
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.models_old.request.FindAccountRequest
import ru.velrefen.domain.models_old.request.PasswordRequest
import ru.velrefen.domain.models_old.request.ResetPasswordRequest

/**
 * The router API, configuration manager, toggle use case and Retrofit manager come in by
 * injection. The coroutine scope and the onErrorListener field used below are inherited.
 */
class LoginModel @Inject constructor(
    private val routerApi: RouterApi,
    internal val configManager: ConfigurationManager,
    private val getTogglesUseCase: GetTogglesUseCase,
    private val retrofitManager: RetrofitManager,
) : BaseCoroutineModel(), LoginModelOperations {

    /**
     * Read once, while the instance is built, so the service the Retrofit manager returns at that
     * moment is the one every apiService request below uses. retrofitManager is a constructor
     * property, so it is already set when this initializer runs.
     */
    private val apiService: APIMethods = getActualApis()

    /**
     * Returns the regular Retrofit API from the manager. In this class it is called only by the
     * apiService initializer.
     */
    private fun getActualApis(): APIMethods {
        return retrofitManager.regularRetrofitApi
    }

    /**
     * Sends the tenant login data as given, null included, and hands the response, the success
     * listener and the error listener to a handler on the main thread.
     */
    override fun login(
        tenantLoginData: TenantLoginData?,
        listener: LoginSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Registered before the request starts, so it is in place for the whole time the request
        // is in flight.
        setOnErrorListener(onErrorListener)
        // launch returns immediately. The caller gets no result from this method and learns the
        // outcome only through the listeners.
        modelScope.launch {
            // Suspends inside the launched coroutine until the request completes, on whatever
            // dispatcher the model scope uses.
            val response = apiService.login(tenantLoginData)

            // Dispatchers.Main is the context and the handler object is the block, so any listener
            // calls it makes happen on the main thread. The coroutine waits for the block to
            // finish.
            withContext(
                Dispatchers.Main,
                LoginModelLoginClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Logs in with a phone and a password. The phone comes from the registration data and is null
     * when that data is null. The registration data itself also goes to the main-thread handler,
     * together with a separate wrong-code listener.
     */
    override fun login(
        registrationData: RegistrationData?,
        password: String?,
        loginListener: ActionSuccessListener?,
        wrongCodeListener: WrongCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        val data = LoginData(registrationData?.phone, password)
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.login(data)

            // Both the success listener and the wrong-code listener are passed, so the choice
            // between them is made in the handler, not in this method.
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

    /**
     * Asks the API for the status of a phone number. The number goes out unchanged, with no
     * trimming or formatting here.
     */
    override fun getStatus(
        phone: String?,
        listener: GetStatusListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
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
     * Same flow as getStatus, but keyed by email and using its own handler. Both report to a
     * GetStatusListener.
     */
    override fun getStatusEmail(
        email: String?,
        listener: GetStatusListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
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

    /**
     * Posts the account data to add a personal account and reports through
     * AddAccountSuccessListener on the main thread.
     */
    override fun addPersonalAccount(
        accountData: AccountData?,
        accountSuccessListener: AddAccountSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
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
     * Checks an owner's address in two steps. First the router resolves which instance serves the
     * address. Only when that gives a non-empty instance string does the model switch to that
     * instance and send the owner check. A null or empty instance ends the flow inside the lambda.
     * The lookup's handler receives the same not-found and error listeners.
     */
    override fun checkAddress(
        owner: CheckOwnerData?,
        checkOwnerListener: CheckOwnerListener?,
        itemNotFoundListener: ItemNotFoundListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // This lambda is the OnInstanceLoadListener handed to the lookup's main-thread handler, so
        // the steps below can only run after the router has answered.
        getInstanceByAddress(owner, { instance ->
            if (!instance.isNullOrEmpty()) {
                // Stored first, ahead of the owner request that is launched further down.
                LocalSettingsHelper.endpoint = instance
                instance?.apply {
                    // The brand settings on the shared configuration are replaced with ones built
                    // from the same instance string.
                    configManager.applicationSettings.brandSettings = BrandSettings(instance)
                }
                // Analytics is given the same instance string.
                AnalyticsHelper.setEndpoint(instance)
                // Not awaited, so the owner check below is launched without waiting for the
                // toggles.
                loadToggleList()
                // The owner check receives the original owner data and listeners, so its results
                // reach whoever called checkAddress.
                checkAddressWithoutRouting(
                    owner,
                    checkOwnerListener,
                    itemNotFoundListener,
                    onErrorListener
                )
            }
        }, itemNotFoundListener, onErrorListener)
    }

    // The address check, the instance lookup by address, the owner check without routing and
    // the account search. Each runs its network call in the model scope and passes the response
    // back on the main dispatcher.
    override fun checkAddress(addressData: CheckAddressData, checkAddressListener: LoginModelOperations.CheckOwnerListener, itemNotFoundListener: LoginModelOperations.ItemNotFoundListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // This variant sends the CheckAddressData straight to the API. It does no router lookup
        // and changes no endpoint.
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.checkAddress(addressData)
            // The not-found listener comes before the success listener in this handler's
            // arguments, unlike the handler used in checkAddressWithoutRouting.
            withContext(Dispatchers.Main, LoginModelCheckAddressClosure2x1(response, itemNotFoundListener, onErrorListener, checkAddressListener))
        }
    }

    /**
     * Resolves the instance for an address through the router API. Each part is trimmed of leading
     * and trailing characters whose code is at most that of a space, so tabs and newlines go along
     * with spaces. For example, " Main St\t" becomes "Main St" and keeps its inner space. A part
     * is null when owner or that field is null.
     */
    private fun getInstanceByAddress(owner: CheckOwnerData?,
                             onInstanceLoadListener: LoginModelOperations.OnInstanceLoadListener?,
                             itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        // Read on the calling thread before the coroutine starts, so the value at call time is the
        // one sent.
        val routerContext = App.getRouterContext()
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = routerApi.getInstanceByAddress(
                    owner?.city?.trim { it <= ' ' },
                    owner?.street?.trim { it <= ' ' },
                    owner?.house?.trim { it <= ' ' },
                    owner?.housing?.trim { it <= ' ' },
                    routerContext
            )
            // The lambda from checkAddress arrives here as onInstanceLoadListener and is handed to
            // the handler together with the not-found listener.
            withContext(Dispatchers.Main, LoginModelGetInstanceByAddressClosure1x1(response, onInstanceLoadListener, itemNotFoundListener, onErrorListener))
        }
    }

    /**
     * Sends the owner data to the regular API's owner check. checkAddress calls it only after the
     * instance has been applied; calling it any other way skips that setup.
     */
    private fun checkAddressWithoutRouting(owner: CheckOwnerData?, checkOwnerListener: LoginModelOperations.CheckOwnerListener?, itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The owner data is sent untrimmed here, unlike the address parts given to the router
            // lookup.
            val response = apiService.checkOwner(owner)
            withContext(Dispatchers.Main, LoginModelCheckAddressWithoutRoutingClosure1x1(response, checkOwnerListener, itemNotFoundListener, onErrorListener))
        }
    }

    /**
     * Searches accounts by the given data and reports through FindAccountsListener. There is no
     * router lookup and no endpoint change.
     */
    override fun findAccounts(findAccountsData: FindAccountsData, findAccountsListener: LoginModelOperations.FindAccountsListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        super.setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.findAccounts(findAccountsData)
            withContext(Dispatchers.Main, LoginModelFindAccountsClosure1x1(response, findAccountsListener, onErrorListener))
        }
    }

    // Network-backed login operations: account lookup, sum check, short email,
    // instances by brand name, ESIA authorisation and full registration. Each one
    // runs a request on the model scope and hands the response to a main-thread handler.
    override fun findAccount(
        data: AccountData,
        findAccountsListener: LoginModelOperations.FindAccountListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The request data is sent and also handed to the main-thread handler together with the
        // response.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = apiService.findAccount(data)
            withContext(
                Dispatchers.Main,
                LoginModelFindAccountClosure1x1(call, data, findAccountsListener, onErrorListener)
            )
        }
    }

    /**
     * Sends the verification data for the sum check. The result goes to SumCorrectnessListener
     * through the handler.
     */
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
            // The bare email is wrapped in an EmailRequest body and sent as given, with no
            // trimming or validation here.
            val call = apiService.setShortEmail(EmailRequest(email))
            withContext(
                Dispatchers.Main,
                LoginModelSetShortEmailClosure1x1(call, listener, onErrorListener)
            )
        }
    }

    /**
     * Looks up instances by brand through the router rather than the regular API. The secret key
     * and brand name are forwarded unchanged.
     */
    override fun getInstancesByBrandName(
        secretKey: String,
        brandName: String,
        instancesByBrandNameListener: LoginModelOperations.InstancesByBrandNameListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val call = routerApi.getInstanceByBrand(secretKey, brandName)
            // This handler also receives the model itself as well as the listeners.
            withContext(
                Dispatchers.Main,
                LoginModelGetInstancesByBrandNameClosure1x1(
                    call, onErrorListener, this@LoginModel, instancesByBrandNameListener
                )
            )
        }
    }

    /**
     * Authorises through ESIA against a chosen instance. The endpoint and brand settings are
     * switched to instanceUrl synchronously, before the coroutine starts, so they are already set
     * when the request runs. This method does not restore them if the request fails.
     */
    override fun esiaAuth(
        instanceUrl: String,
        code: String,
        redirectUrl: String,
        onEsiaAuthListener: LoginModelOperations.OnEsiaAuthListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        LocalSettingsHelper.endpoint = instanceUrl
        configManager.applicationSettings.brandSettings = BrandSettings(instanceUrl)
        // The error listener is registered on the model before launching; the handler itself does
        // not take it.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The authorisation code and the redirect URL travel together in one request body.
            val call = apiService.authEsia(EsiaAuthRequest(code, redirectUrl))
            withContext(
                Dispatchers.Main,
                LoginModelEsiaAuthClosure1x1(call, onEsiaAuthListener)
            )
        }
    }

    /**
     * Sends the tenant info to the newRegister endpoint. This differs from register below, which
     * takes nullable arguments and calls the register endpoint.
     */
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

    /**
     * Sets a password, and picks the request by whether an access token is stored.
     */
    override fun setNewPassword(
        password: String,
        setPasswordListener: LoginModelOperations.SetPasswordListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Read inside the coroutine, so it is the token stored when the coroutine runs, not
            // when the method was called. For example, with no token the call goes to
            // setNewPassword; with a stored token it goes to setPassword carrying that token.
            val token = LocalSettingsHelper.accessToken
            val resetPasswordRequest = ResetPasswordRequest(password)
            // Without a stored access token the password is reset instead of changed
            val response =
                if (token == null) apiService.setNewPassword(resetPasswordRequest)
                else apiService.setPassword(token, resetPasswordRequest)
            // The same handler and listeners serve both branches.
            withContext(
                Dispatchers.Main,
                LoginModelSetNewPasswordClosure1x1(response, setPasswordListener, onErrorListener)
            )
        }
    }

    /**
     * Registers with nullable tenant info, which is sent as is to the register endpoint.
     */
    override fun register(
        registerTenantInfo: RegisterTenantInfo?,
        registerTenantListener: LoginModelOperations.RegisterTenantListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.register(registerTenantInfo)
            withContext(
                Dispatchers.Main,
                LoginModelRegisterClosure1x1(response, registerTenantListener, onErrorListener)
            )
        }
    }

    /**
     * Asks the router for the instances tied to a phone number. The router context is read before
     * launching, as in getInstanceByAddress. The model itself goes to the handler, as in
     * getInstancesByBrandName.
     */
    override fun getInstancesByPhone(
        phone: String,
        instancesByPhoneListener: LoginModelOperations.InstancesByPhoneListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Captured on the calling thread; later changes to the router context do not affect this
        // request.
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

    /**
     * Wraps the password in a PasswordRequest and sends it to setShortPassword. No access token is
     * passed here, unlike setPassword in setNewPassword.
     */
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

    /**
     * Checks a confirmation code. The user action event travels in the same request as the code.
     */
    override fun checkConfirmationCode(
        code: String,
        uaEvent: UserActionEvent,
        listener: LoginModelOperations.CheckConfirmationCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val checkConfirmCodeRequest = CheckConfirmCodeRequest(code, uaEvent)
            val response = apiService.checkConfirmationCode(checkConfirmCodeRequest)
            withContext(
                Dispatchers.Main,
                LoginModelCheckConfirmationCodeClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Sends a connection request whose data may be null. sendNewRequestConnection below takes the
     * same arguments and listener type but calls a different API method through its own handler.
     */
    override fun sendRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.sendRequestConnection(data)
            withContext(
                Dispatchers.Main,
                LoginModelSendRequestConnectionClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Counterpart of sendRequestConnection that calls sendNewRequestConnection on the API.
     */
    override fun sendNewRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.sendNewRequestConnection(data)
            withContext(
                Dispatchers.Main,
                LoginModelSendNewRequestConnectionClosure1x1(response, listener, onErrorListener)
            )
        }
    }

    /**
     * Requests a confirmation code for a phone. The request bundles the phone, the confirmation
     * type and the user action event.
     */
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

    /**
     * Confirms a phone change. Only the code is sent, and a null code is wrapped as is. The phone
     * is not part of the request; it goes only to the handler along with both result listeners.
     */
    override fun confirmCodeForUpdatePhone(
        phone: String?,
        code: String?,
        successListener: LoginModelOperations.ActionSuccessListener?,
        wrongCodeListener: LoginModelOperations.WrongCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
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

    /**
     * Loads the authorisation settings for a brand through the configuration manager, which
     * receives both listeners directly. After that call returns, toggles are loaded only if the
     * settings carry a URL of at least one character. With url null or of length zero nothing more
     * happens; with any longer url, loadToggleList starts.
     */
    override fun getRouterRegistrationSettings(
        secretKey: String,
        brandName: String,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Runs in the coroutine, and its return value is used below, so the URL check waits
            // for it.
            val authSettings: AuthSettings =
                configManager.getRouterAuthSettings(secretKey, brandName, getAuthSettingsListener, onErrorListener)
            val url = authSettings.url
            if (url != null && url.length > 0) {
                loadToggleList()
            }
        }
    }

    /**
     * Unlike the other operations, this one does not call setOnErrorListener. Both listeners go
     * straight to the configuration manager, which is called inside the coroutine, and its result
     * is not used here.
     */
    override fun getRegistrationSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        modelScope.launch {
            configManager.getAuthSettings(getAuthSettingsListener, onErrorListener)
        }
    }

    /**
     * Fetches one page of registration addresses for a brand through the router. page and size are
     * forwarded unchanged, with no bounds checks.
     */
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
            // The router response goes to the handler with the error listener placed ahead of the
            // addresses listener.
            val text = routerApi.getRegistrationAddresses(secretKey, brandName, page, size)
            withContext(
                Dispatchers.Main,
                LoginModelGetRegistrationAddressesClosure1x1(
                    text, onErrorListener, onRegistrationAddressesListener
                )
            )

        }
    }

    /**
     * Checks that the router answers by requesting its instance list, and reports through
     * OnRequestConnectListener.
     */
    override fun checkAvailableRouter(
        requestConnectListener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        // launch returns as soon as the coroutine is started, so this try covers only starting it.
        // An exception thrown by getInstanceList inside the block does not reach this catch.
        try {
            getModelScope().launch {
                val response = routerApi.getInstanceList()
                withContext(
                    Dispatchers.Main,
                    LoginModelCheckAvailableRouterClosure1x1(response, requestConnectListener, onErrorListener)
                )
            }
        } catch (ex: Exception) {
            // When starting fails, the error listener is called with null, since there is no
            // response to pass on.
            onErrorListener?.onError(null)
        }

    }

    /**
     * Loads feature toggles through the use case without blocking the caller. checkAddress and
     * getRouterRegistrationSettings start it without waiting, and nothing from its result is
     * passed back to them.
     */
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


    /**
     * Requests a confirmation code through the older endpoint. The request carries only the phone
     * and the confirmation type, with no user action event, unlike sendConfirmationCode.
     */
    override fun getOldConfirmationCode(
        phone: String, codeConfirmationType: CodeConfirmationType,
        confirmationCodeListener: LoginModelOperations.ConfirmationCodeOldListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {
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

    /**
     * Logs out the given device address, which may be null and is sent unchanged.
     */
    override fun logout(
        deviceAddress: String?,
        logoutListener: LoginModelOperations.LogoutListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {
            val response = apiService.logout(deviceAddress)
            withContext(
                Dispatchers.Main,
                LoginModelLogoutClosure1x1(response, logoutListener, onErrorListener)
            )
        }
    }

    /**
     * Fetches the list of second-factor methods. The request takes no arguments.
     */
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

    /**
     * Removes the second factor described by the request and reports through
     * RemoveSecondFactorListener.
     */
    override fun removeSecondFactorAuth(
        factor: FactorRequest,
        removeSecondFactorListener: LoginModelOperations.RemoveSecondFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch {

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

    // Sends two-factor login and auth-factor binding requests through the API and
    // hands the responses back on the main dispatcher.
    override fun bindAuthFactor(
        factor: FactorRequest,
        bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Binds a factor through the regular call, which takes no access token argument here;
        // compare bindAuthFactorPreLogin.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.bindAuthFactor(factor)
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorClosure1x1(response, bindAuthFactorListener, onErrorListener)
            )
        }
    }

    /**
     * Binds a factor before login has finished and passes the stored access token explicitly.
     */
    override fun bindAuthFactorPreLogin(
        factor: FactorRequest,
        bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // A missing token is sent as an empty string instead of null, so the request is still
            // made. The token is read inside the coroutine, so it reflects what is stored at run
            // time.
            val accessToken = LocalSettingsHelper.accessToken ?: ""

            val response = apiService.bindAuthFactorPreLogin(accessToken, factor)
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorPreLoginClosure1x1(response, bindAuthFactorListener, onErrorListener)
            )
        }
    }

    /**
     * First step of two-factor login. It sends the login data and also gives the same data to the
     * handler together with the response.
     */
    override fun login2FaFirst(
        loginRequest: TenantLoginData,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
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

    /**
     * Second step of two-factor login. It sends the factor data with the stored access token. The
     * phone is not sent; it goes only to the handler.
     */
    override fun login2FaSecond(
        loginRequest: FactorLoginData,
        phone: String?,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val accessToken = LocalSettingsHelper.accessToken ?: ""
            val response = apiService.login2FaSecond(accessToken, loginRequest)
            withContext(
                Dispatchers.Main,
                LoginModelLogin2FaSecondClosure1x1(response, phone, login2FaSuccessListener, onErrorListener)
            )
        }
    }

    /**
     * Confirms a second factor without an access token argument and reports through
     * ActionSuccessListener.
     */
    override fun confirm2Fa(
        confirm2FaRequest: FactorLoginData,
        confirm2FaSuccessListener: LoginModelOperations.ActionSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.confirm2Fa(confirm2FaRequest)
            withContext(
                Dispatchers.Main,
                LoginModelConfirm2FaClosure1x1(response, confirm2FaSuccessListener, onErrorListener)
            )
        }
    }

    /**
     * Pre-login counterpart of confirm2Fa. It passes the stored token, with null mapped to an
     * empty string, and reports through Confirm2FaSuccessListener.
     */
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

    companion object {
        private var sTAG = "M:Login - "
    }

    /**
     * Nested interface that takes an error code and a message list. Inside this class the simple
     * name OnErrorListener resolves to this type, not the import, so the method signatures spell
     * out MVC.ModelOperationsNew.OnErrorListener in full.
     */
    interface OnErrorListener{
        fun onError(errorCode: Int, msgs: List<String>)
    }
    
    /**
     * Exposes the inherited onErrorListener field. The operations above pass their listener to
     * setOnErrorListener before each request.
     */
    override fun getOnErrorListener(): MVC.ModelOperationsNew.OnErrorListener? {
        return onErrorListener
    }

    // Send Second Factor Request

    override fun sendSecondFactorCode(factor: FactorRequest,
                             sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        // Sends a code for the given factor with no token argument, unlike
        // sendSecondFactorCodePreLogin below.
        setOnErrorListener(onErrorListener)

        modelScope.launch {

                val result = apiService.sendSecondFactorCode(factor)

            withContext(
                Dispatchers.Main,
                LoginModelSendSecondFactorCodeClosure1x1(
                    result,
                    sendCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    /**
     * Pre-login variant that attaches the stored access token. When no token is stored, it sends
     * an empty string.
     */
    override fun sendSecondFactorCodePreLogin(factor: FactorRequest,
                             sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)

        modelScope.launch {

                val token = LocalSettingsHelper.accessToken ?:""
                val result = apiService.sendSecondFactorCodePreLogin(token, factor)
                withContext(
                    Dispatchers.Main,
                    LoginModelSendSecondFactorCodePreLoginClosure1x1(
                        result,
                        sendCodeSuccessListener,
                        onErrorListener
                    )
                )
        }
    }

    /**
     * Asks for a password-reset code for the login in the request. The same request object is
     * handed to the handler along with the result.
     */
    override fun sendResetPasswordCode(login: ResetPasswordRequest,
                              sendResetPasswordCodeSuccessListener: LoginModelOperations.
                                  SendResetPasswordCodeSuccessListener?,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        setOnErrorListener(onErrorListener)

        modelScope.launch {
            val result = apiService.sendResetPasswordCode(login)

                withContext(
                    Dispatchers.Main,
                    LoginModelSendResetPasswordCodeClosure1x1(
                        result,
                        login,
                        sendResetPasswordCodeSuccessListener,
                        onErrorListener
                    )
                )
        }
    }

    //Check Reset Password Code

    override fun checkResetPasswordCode(code: ResetPasswordRequest,
                             checkResetPasswordCodeSuccessListener: LoginModelOperations.CheckResetPasswordCodeSuccessListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        // Checks the reset code together with the stored access token. The code travels in a
        // ResetPasswordRequest, the same type used to ask for it.
        setOnErrorListener(onErrorListener)

        modelScope.launch {

            val token = LocalSettingsHelper.accessToken ?: ""
            val result =
                apiService.checkResetPasswordCode(
                    token, code)

            withContext(
                Dispatchers.Main,
                LoginModelCheckResetPasswordCodeClosure1x1(
                    result,
                    checkResetPasswordCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    /**
     * Checks an account request with the stored access token and reports through
     * ActionSuccessListener. As in the other calls that take a token, a missing token becomes an
     * empty string.
     */
    override fun checkLs(request: FindAccountRequest,
                          checkLsSuccessListener: LoginModelOperations.ActionSuccessListener?,
                          onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {

        setOnErrorListener(onErrorListener)

        modelScope.launch {

                val token = LocalSettingsHelper.accessToken ?: ""
                val result = apiService.checkLs(token, request)
            withContext(
                Dispatchers.Main,
                LoginModelCheckLsClosure1x1(
                    result,
                    checkLsSuccessListener,
                    onErrorListener
                )
            )

        }
    }
}
