/*
 * Runs the login, registration, account-lookup and second-factor requests for the screens and
 * hands each server result back through listener callbacks. Nearly every public method follows one
 * path: it registers the error listener with the base model, launches a coroutine in modelScope,
 * awaits a suspend call on apiService or routerApi, and then switches to Dispatchers.Main, where a
 * per-request closure object receives the response and the listeners. Routing calls resolve which
 * instance endpoint to use and write it into LocalRepository, the brand settings and analytics,
 * which all later requests share. The exceptions are esiaAuth, which enqueues a Retrofit Call, and
 * the settings and toggle loaders, which delegate to ConfigurationManager.
 */
package ru.velrefen.data.models

import android.text.TextUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import ru.velrefen.App
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AccountData
import ru.velrefen.domain.models.CheckAddressData
import ru.velrefen.domain.models.CheckOwnerData
import ru.velrefen.domain.models.EsiaAuth
import ru.velrefen.domain.models.FindAccountsData
import ru.velrefen.domain.models.GetConfirmationCodeData
import ru.velrefen.domain.models.LoginData
import ru.velrefen.domain.models.RegisterTenantInfo
import ru.velrefen.domain.models.VerificationData
import ru.velrefen.domain.models.login.FactorLoginData
import ru.velrefen.domain.models.request.ConfirmPhoneRequest
import ru.velrefen.domain.models.request.EmailRequest
import ru.velrefen.domain.models.request.EsiaAuthRequest
import ru.velrefen.domain.models.request.FactorRequest
import ru.velrefen.domain.models.request.FindAccountRequest
import ru.velrefen.domain.models.request.PasswordRequest
import ru.velrefen.domain.models.request.ResetPasswordRequest
import ru.velrefen.domain.models.request.TenantLoginData
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.modern.data.model.settings.BrandSettings
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.data.network.dto.UserActionEvent
import ru.velrefen.modern.data.network.dto.registration.CheckConfirmCodeRequest
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType
import ru.velrefen.modern.data.network.dto.registration.RegistrationData
import ru.velrefen.modern.data.network.dto.registration.RequestRegistrationData
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeRequest
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager

/**
 * Injected with the router API (instance discovery across brands and addresses), the instance API
 * (all account and auth requests) and the configuration manager, which also stores the current
 * brand settings. Coroutine scope and error-listener storage come from BaseCoroutineModel. No
 * method blocks its caller; each result arrives later through the listeners it was given.
 */
class LoginModel @Inject
constructor(
    private val routerApi: RouterApi,
    private val apiService: APIMethodsNew,
    internal val configManager: ConfigurationManager
) : BaseCoroutineModel(), LoginModelOperations {

    // Tenant login from a ready-made request; a null request is passed through to the API
    // unchanged.
    override fun login(
        tenantLoginData: TenantLoginData?,
        listener: LoginModelOperations.LoginSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The listener is stored in the base model before the coroutine starts, so a failure
        // raised while the request runs can already reach it; a later call on the same model
        // replaces it.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Runs on modelScope's dispatcher, so the suspend call never runs on the thread that
            // called login.
            val loginResultResponse = apiService.login(tenantLoginData)
            // The closure object is the block run on the main thread; it receives the response
            // together with the listeners, so callbacks reach the UI on Main without further
            // switching.
            withContext(
                Dispatchers.Main,
                LoginModelLoginClosure1x1(loginResultResponse, listener, onErrorListener)
            )
        }
    }

    // Logs in with the phone from registration data plus a password; the closure also receives
    // registrationData and a wrong-code listener, so it can tell a rejected credential apart from
    // a general error.
    override fun login(
        registrationData: RegistrationData?,
        password: kotlin.String?,
        loginListener: LoginModelOperations.ActionSuccessListener?,
        wrongCodeListener: LoginModelOperations.WrongCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // With null registrationData the phone is null and the request still goes out with only
        // the password set.
        val loginData = LoginData(registrationData?.phone, password)
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val loginResultResponse = apiService.login(loginData)
            withContext(
                Dispatchers.Main,
                LoginModelLoginClosure2x1(
                    loginResultResponse,
                    registrationData,
                    loginListener,
                    wrongCodeListener,
                    onErrorListener
                )
            )
        }
    }

    // Asks the instance for the status of a phone number; getStatusEmail below does the same keyed
    // by email and reports through the same listener type.
    override fun getStatus(
        phone: kotlin.String?,
        listener: LoginModelOperations.GetStatusListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val getStatusResultResponse = apiService.getStatus(phone)
            withContext(
                Dispatchers.Main,
                LoginModelGetStatusClosure1x1(
                    getStatusResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    override fun getStatusEmail(
        email: kotlin.String?,
        listener: LoginModelOperations.GetStatusListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val getStatusResultResponse = apiService.getStatusEmail(email)
            withContext(
                Dispatchers.Main,
                LoginModelGetStatusEmailClosure1x1(
                    getStatusResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    // Links a personal account to the user; success goes to accountSuccessListener through the
    // closure on Main.
    override fun addPersonalAccount(
        accountData: AccountData?,
        accountSuccessListener: LoginModelOperations.AddAccountSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val addPersonalAccountResultResponse = apiService.addPersonalAccount(accountData)
            withContext(
                Dispatchers.Main,
                LoginModelAddPersonalAccountClosure1x1(
                    addPersonalAccountResultResponse,
                    accountSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Address check that first routes to the correct instance. If the router returns a null or
    // empty endpoint, the lambda does nothing, so neither checkOwnerListener nor onErrorListener
    // is called from this branch; not-found and error cases are handled inside
    // getInstanceByAddress's closure.
    override fun checkAddress(
        owner: CheckOwnerData?,
        checkOwnerListener: LoginModelOperations.CheckOwnerListener?,
        itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Resolve the instance endpoint for the address first, then check the owner on that instance
        getInstanceByAddress(owner, { newEndpoint: kotlin.String? ->
            if (!TextUtils.isEmpty(newEndpoint)) {
                // The endpoint is stored before checkAddressWithoutRouting is launched, so the
                // owner check is only started after the new instance is in place.
                LocalRepository.getInstance().endpoint = newEndpoint
                // TextUtils.isEmpty is a Java method, so Kotlin cannot smart-cast from it; this
                // explicit check narrows newEndpoint to a non-null String for BrandSettings.
                if (newEndpoint != null) {
                    configManager.applicationSettings.brandSettings =
                        BrandSettings(newEndpoint)
                }
                // Analytics, toggles and the owner check all receive the same endpoint in this
                // order; loadToggleList is fire-and-forget with null listeners, so its result is
                // not awaited before the owner check starts.
                AnalyticsHelper.setEndpoint(newEndpoint)
                loadToggleList(null, null)
                checkAddressWithoutRouting(
                    owner,
                    checkOwnerListener,
                    itemNotFoundListener,
                    onErrorListener
                )
            }
        }, itemNotFoundListener, onErrorListener)
    }

    // Address check against the current instance, with no routing step. The closure receives
    // listeners in the order itemNotFound, error, then success, unlike most closures here.
    override fun checkAddress(
        addressData: CheckAddressData?,
        checkAddressListener: LoginModelOperations.CheckOwnerListener?,
        itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val checkAddressResultResponse = apiService.checkAddress(addressData)
            withContext(
                Dispatchers.Main,
                LoginModelCheckAddressClosure2x1(
                    checkAddressResultResponse,
                    itemNotFoundListener,
                    onErrorListener,
                    checkAddressListener
                )
            )
        }
    }

    // Asks the router which instance serves a given address and reports the endpoint to
    // onInstanceLoadListener on Main. Used only by checkAddress(CheckOwnerData).
    private fun getInstanceByAddress(
        owner: CheckOwnerData?,
        onInstanceLoadListener: LoginModelOperations.OnInstanceLoadListener?,
        itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // Read on the calling thread before launch, so the router context in effect at call time
        // is used even if it changes while the request runs.
        val context = App.getRouterContext()
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Each part is trimmed of characters at or below space (spaces, tabs, newlines and
            // other control characters) at both ends: " Lenina\t" becomes "Lenina". A null owner
            // or a null field sends null for that part.
            val getInstanceByAddressResultResponse = routerApi.getInstanceByAddress(
                owner?.city?.trim { it <= ' ' },
                owner?.street?.trim { it <= ' ' },
                owner?.house?.trim { it <= ' ' },
                owner?.housing?.trim { it <= ' ' },
                context
            )
            withContext(
                Dispatchers.Main,
                LoginModelGetInstanceByAddressClosure1x1(
                    getInstanceByAddressResultResponse,
                    onInstanceLoadListener,
                    itemNotFoundListener,
                    onErrorListener
                )
            )
        }
    }

    // Second half of the routed address check: sends the owner data to the instance API, with
    // found, not-found and error results split by the closure.
    private fun checkAddressWithoutRouting(
        owner: CheckOwnerData?,
        checkOwnerListener: LoginModelOperations.CheckOwnerListener?,
        itemNotFoundListener: LoginModelOperations.ItemNotFoundListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val checkOwnerResultResponse = apiService.checkOwner(owner)
            withContext(
                Dispatchers.Main,
                LoginModelCheckAddressWithoutRoutingClosure1x1(
                    checkOwnerResultResponse,
                    checkOwnerListener,
                    itemNotFoundListener,
                    onErrorListener
                )
            )
        }
    }

    // Searches accounts by the given criteria; a null argument is sent unchanged.
    override fun findAccounts(
        findAccountsData: FindAccountsData?,
        findAccountsListener: LoginModelOperations.FindAccountsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val findAccountsResultResponse = apiService.findAccounts(findAccountsData)
            withContext(
                Dispatchers.Main,
                LoginModelFindAccountsClosure1x1(
                    findAccountsResultResponse,
                    findAccountsListener,
                    onErrorListener
                )
            )
        }
    }

    // Looks up a single account; the closure also receives the request data, so the listener can
    // be answered with the account that was asked for.
    override fun findAccount(
        data: AccountData?,
        findAccountsListener: LoginModelOperations.FindAccountListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val findAccountsResultResponse = apiService.findAccount(data)
            withContext(
                Dispatchers.Main,
                LoginModelFindAccountClosure1x1(
                    findAccountsResultResponse,
                    data,
                    findAccountsListener,
                    onErrorListener
                )
            )
        }
    }

    // Verifies a sum entered for an account; the closure reports correctness through
    // sumCorrectnessListener.
    override fun checkAccountSum(
        verificationData: VerificationData?,
        sumCorrectnessListener: LoginModelOperations.SumCorrectnessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val checkAccountSumResultResponse = apiService.checkAccountSum(verificationData)
            withContext(
                Dispatchers.Main,
                LoginModelCheckAccountSumClosure1x1(
                    checkAccountSumResultResponse,
                    sumCorrectnessListener,
                    onErrorListener
                )
            )
        }
    }

    override fun setShortEmail(
        email: kotlin.String,
        listener: LoginModelOperations.SetShortEmailListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The request wrapper is built inside the coroutine, but from the non-null email
            // passed in, so its content is fixed at call time.
            val emailRequest = EmailRequest(email)
            val setShortEmailResultResponse = apiService.setShortEmail(emailRequest)
            withContext(
                Dispatchers.Main,
                LoginModelSetShortEmailClosure1x1(setShortEmailResultResponse, listener, onErrorListener)
            )
        }
    }


    // Asks the router for instances belonging to a brand, authorised by the secret key.
    override fun getInstancesByBrandName(
        secretKey: kotlin.String,
        brandName: kotlin.String,
        instancesByBrandNameListener: LoginModelOperations.InstancesByBrandNameListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val getInstancesByBrandNameResultResponse =
                routerApi.getInstanceByBrand(secretKey, brandName)
            // The model itself is handed to the closure, so the closure can call further model
            // methods when the instance list arrives.
            withContext(
                Dispatchers.Main,
                LoginModelGetInstancesByBrandNameClosure1x1(
                    getInstancesByBrandNameResultResponse,
                    onErrorListener,
                    this@LoginModel,
                    instancesByBrandNameListener
                )
            )
        }
    }

    // Authenticates with a code and redirect URL through a Retrofit Call rather than a coroutine.
    // No error listener is registered with the base model here; errors reach only the listener
    // given to the callback.
    override fun esiaAuth(
        instanceUrl: kotlin.String,
        code: kotlin.String,
        redirectUrl: kotlin.String,
        onEsiaAuthListener: LoginModelOperations.OnEsiaAuthListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The instance endpoint and brand settings are switched synchronously before the API
        // service is obtained, so the request is built after the change and goes to instanceUrl.
        LocalRepository.getInstance().endpoint = instanceUrl
        configManager.applicationSettings.brandSettings =
            BrandSettings(instanceUrl)
        // The Call is nullable; when it is null nothing is enqueued and neither listener is ever
        // called.
        val call: Call<EsiaAuth>? = RetrofitManager.getAPIService()
            .authEsia(EsiaAuthRequest(code, redirectUrl))
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread by
        // default.
        call?.enqueue(LoginModelEsiaAuthClosure(onEsiaAuthListener, onErrorListener))
    }

    // Full registration goes to the API's newRegister endpoint, while register further down calls
    // register with the same RegisterTenantInfo type but a different listener.
    override fun fullRegister(
        registerTenantInfo: RegisterTenantInfo?,
        registerListener: LoginModelOperations.FullRegisterListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val fullRegisterResultResponse = apiService.newRegister(registerTenantInfo)
            withContext(
                Dispatchers.Main,
                LoginModelFullRegisterClosure1x1(
                    fullRegisterResultResponse,
                    registerListener,
                    onErrorListener
                )
            )
        }
    }

    override fun setNewPassword(
        password: kotlin.String,
        setPasswordListener: LoginModelOperations.SetPasswordListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Without a stored access token the password is set through the reset flow
            val setNewPasswordResultResponse = when (val token = SharedPreferencesHelper.getJwtAccessToken()) {
                // Both branches send the same ResetPasswordRequest body; only the endpoint and the
                // presence of the token differ. The token is read when the coroutine runs, not
                // when the method is called.
                null -> apiService.setNewPassword(ResetPasswordRequest(password))
                else -> apiService.setPassword(token, ResetPasswordRequest(password))
            }
            withContext(
                Dispatchers.Main,
                LoginModelSetNewPasswordClosure1x1(
                    setNewPasswordResultResponse,
                    setPasswordListener,
                    onErrorListener
                )
            )
        }
    }

    // Tenant registration; the result goes to registerTenantListener through its closure on Main.
    override fun register(
        registerTenantInfo: RegisterTenantInfo?,
        registerTenantListener: LoginModelOperations.RegisterTenantListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val registerTenantResultResponse = apiService.register(registerTenantInfo)
            withContext(
                Dispatchers.Main,
                LoginModelRegisterClosure1x1(
                    registerTenantResultResponse,
                    registerTenantListener,
                    onErrorListener
                )
            )
        }
    }

    // Asks the router which instances know this phone number; like getInstancesByBrandName, the
    // closure gets the model so it can continue the flow.
    override fun getInstancesByPhone(
        phone: kotlin.String,
        instancesByPhoneListener: LoginModelOperations.InstancesByPhoneListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        // The router context is captured before launch, as in getInstanceByAddress.
        val context = App.getRouterContext()
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val getInstancesByPhoneResultResponse = routerApi.getInstancesByPhone(phone, context)
            withContext(
                Dispatchers.Main,
                LoginModelGetInstancesByPhoneClosure1x1(
                    getInstancesByPhoneResultResponse,
                    onErrorListener,
                    this@LoginModel,
                    instancesByPhoneListener
                )
            )
        }
    }

    // Sets a short password for the current user through the instance API.
    override fun setShortPassword(
        password: kotlin.String,
        listener: LoginModelOperations.SetShortPasswordListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val setShortPasswordResultResponse =
                apiService.setShortPassword(PasswordRequest(password))
            withContext(
                Dispatchers.Main,
                LoginModelSetShortPasswordClosure1x1(
                    setShortPasswordResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    // Sends the entered code together with a user-action event, which the server receives in the
    // same request body.
    override fun checkConfirmationCode(
        code: kotlin.String,
        uaEvent: UserActionEvent,
        listener: LoginModelOperations.CheckConfirmationCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val checkConfirmCodeRequest = CheckConfirmCodeRequest(code, uaEvent)
            val checkConfirmationCodeResultResponse =
                apiService.checkConfirmationCode(checkConfirmCodeRequest)
            withContext(
                Dispatchers.Main,
                LoginModelCheckConfirmationCodeClosure1x1(
                    checkConfirmationCodeResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    // Sends a connection request; sendNewRequestConnection below takes the same data and listener
    // type but calls a different endpoint and closure.
    override fun sendRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val requestConnectionResultResponse = apiService.sendRequestConnection(data)
            withContext(
                Dispatchers.Main,
                LoginModelSendRequestConnectionClosure1x1(
                    requestConnectionResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    override fun sendNewRequestConnection(
        data: RequestRegistrationData?,
        listener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val newRequestConnectionResultResponse =
                apiService.sendNewRequestConnection(data)
            withContext(
                Dispatchers.Main,
                LoginModelSendNewRequestConnectionClosure1x1(
                    newRequestConnectionResultResponse,
                    listener,
                    onErrorListener
                )
            )
        }
    }

    // Requests a confirmation code for the phone; codeConfirmationType and uaEvent go in the same
    // body. getOldConfirmationCode is the variant without the user-action event.
    override fun sendConfirmationCode(
        phone: kotlin.String,
        codeConfirmationType: CodeConfirmationType,
        uaEvent: UserActionEvent,
        confirmationCodeListener: LoginModelOperations.ConfirmationCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val confirmationRequest = SendConfirmationCodeRequest(phone, codeConfirmationType, uaEvent)
            val sendConfirmationCodeResultResponse =
                apiService.sendConfirmationCode(confirmationRequest)
            withContext(
                Dispatchers.Main,
                LoginModelSendConfirmationCodeClosure1x1(
                    sendConfirmationCodeResultResponse,
                    confirmationCodeListener,
                    onErrorListener
                )
            )
        }
    }

    // Loads registration settings from the router for a brand. The listeners are handed to
    // ConfigurationManager, which delivers results itself; there is no switch to Main in this
    // method.
    override fun getRouterRegistrationSettings(
        secretKey: kotlin.String,
        brandName: kotlin.String,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Suspends until the router settings are returned; the result is also used here to
            // decide whether toggles can be loaded.
            val routerAuthData = configManager
                .getRouterAuthSettings(secretKey, brandName, getAuthSettingsListener, onErrorListener)
            // A null or empty URL means no instance was resolved, so toggles are only requested
            // once a URL exists. Example: url "" gives false, so loadToggleList is skipped.
            if (routerAuthData.url?.isNotEmpty() == true) {
                loadToggleList(null, null)
            }
        }
    }

    // Loads auth settings from the current instance through ConfigurationManager. Unlike most
    // methods, onErrorListener is not registered with the base model and reaches only
    // ConfigurationManager.
    override fun getRegistrationSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        modelScope.launch {
            configManager
                .getAuthSettings(getAuthSettingsListener, onErrorListener)
        }
    }

    // Pages through the addresses available for registration; page and size go to the router
    // unchanged, with no range check.
    override fun getRegistrationAddresses(
        secretKey: kotlin.String?,
        brandName: kotlin.String?,
        page: Int,
        size: Int,
        onRegistrationAddressesListener: LoginModelOperations.OnRegistrationAddressesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val getRegistrationAddressesResultResponse =
                routerApi.getRegistrationAddresses(secretKey, brandName, page, size)
            withContext(
                Dispatchers.Main,
                LoginModelGetRegistrationAddressesClosure1x1(
                    getRegistrationAddressesResultResponse,
                    onErrorListener,
                    onRegistrationAddressesListener
                )
            )
        }
    }

    // Confirms a code for changing the phone number. Only the code is sent; phone is passed to the
    // closure alone, for use after the server accepts the code.
    override fun confirmCodeForUpdatePhone(
        phone: kotlin.String?,
        code: kotlin.String?,
        successListener: LoginModelOperations.ActionSuccessListener?,
        wrongCodeListener: LoginModelOperations.WrongCodeListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // A null code is wrapped as is.
            val confirmPhoneResultResponse = apiService.confirmPhone(ConfirmPhoneRequest(code))
            withContext(
                Dispatchers.Main,
                LoginModelConfirmCodeForUpdatePhoneClosure1x1(
                    confirmPhoneResultResponse,
                    phone,
                    successListener,
                    wrongCodeListener,
                    onErrorListener
                )
            )
        }
    }

    // Checks whether the router answers by requesting its instance list; the result goes to
    // requestConnectListener.
    override fun checkAvailableRouter(
        requestConnectListener: LoginModelOperations.OnRequestConnectListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        // launch returns before its block runs, so this catch covers only exceptions thrown while
        // the coroutine is being started; failures inside the request do not reach it and go
        // through the registered error listener instead.
        try {
            modelScope.launch {
                val getInstanceListResultResponse = routerApi.getInstanceList()
                withContext(
                    Dispatchers.Main,
                    LoginModelCheckAvailableRouterClosure1x1(
                        getInstanceListResultResponse,
                        requestConnectListener,
                        onErrorListener
                    )
                )
            }
        } catch (e: Exception) {
            onErrorListener?.onError(null)
        }
    }

    // Fire-and-forget toggle load through ConfigurationManager. Internal callers pass null for
    // both listeners, so the result is not observed there. This method does not register the error
    // listener with the base model.
    override fun loadToggleList(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        modelScope.launch {
            configManager.loadToggles(getTogglesListener, onErrorListener)
        }
    }

    // Requests a confirmation code with only the phone and type, unlike sendConfirmationCode,
    // which also sends a user-action event.
    override fun getOldConfirmationCode(
        phone: kotlin.String,
        codeConfirmationType: CodeConfirmationType,
        confirmationCodeListener: LoginModelOperations.ConfirmationCodeOldListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val confirmationRequest =
                GetConfirmationCodeData(phone, codeConfirmationType)
            val getOldConfirmationCodeResultResponse =
                apiService.getOldConfirmationCode(confirmationRequest)
            withContext(
                Dispatchers.Main,
                LoginModelGetOldConfirmationCodeClosure1x1(
                    getOldConfirmationCodeResultResponse,
                    confirmationCodeListener,
                    onErrorListener
                )
            )
        }
    }

    // Logs out; deviceAddress is sent to the server as given and may be null.
    override fun logout(
        deviceAddress: kotlin.String?,
        logoutListener: LoginModelOperations.LogoutListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val logoutResultResponse = apiService.logout(deviceAddress)
            withContext(
                Dispatchers.Main,
                LoginModelLogoutClosure1x1(logoutResultResponse, logoutListener, onErrorListener)
            )
        }
    }

    // Fetches the second factors set up for the current user; the list reaches
    // getSecondFactorsListener on Main.
    override fun getSecondFactorAuths(
        getSecondFactorsListener: LoginModelOperations.GetSecondFactorsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val secondFactorAuthsResultResponse = apiService.getSecondFactorAuths()
            withContext(
                Dispatchers.Main,
                LoginModelGetSecondFactorAuthsClosure1x1(
                    secondFactorAuthsResultResponse,
                    getSecondFactorsListener,
                    onErrorListener
                )
            )
        }
    }

    // Removes the given second factor and reports through removeSecondFactorListener.
    override fun removeSecondFactorAuth(
        factor: FactorRequest,
        removeSecondFactorListener: LoginModelOperations.RemoveSecondFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val removeSecondFactorAuthResultResponse = apiService.removeSecondFactorAuth(factor)
            withContext(
                Dispatchers.Main,
                LoginModelRemoveSecondFactorAuthClosure1x1(
                    removeSecondFactorAuthResultResponse,
                    removeSecondFactorListener,
                    onErrorListener
                )
            )
        }
    }

    // Binds a factor for an already logged-in user; bindAuthFactorPreLogin below is the variant
    // that sends the stored token explicitly.
    override fun bindAuthFactor(
        factor: FactorRequest,
        bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val bindAuthFactorResultResponse = apiService.bindAuthFactor(factor)
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorClosure1x1(
                    bindAuthFactorResultResponse,
                    bindAuthFactorListener,
                    onErrorListener
                )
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
            // The token is read from shared preferences when the coroutine runs, so a token saved
            // by an earlier step of the flow is picked up. A null token is passed to the API
            // unchanged.
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val bindAuthFactorPreLoginResultResponse =
                apiService.bindAuthFactorPreLogin(token, factor)
            withContext(
                Dispatchers.Main,
                LoginModelBindAuthFactorPreLoginClosure1x1(
                    bindAuthFactorPreLoginResultResponse,
                    bindAuthFactorListener,
                    onErrorListener
                )
            )
        }
    }

    // First step of two-factor login. The original request is passed to the closure so a later
    // step can reuse it. onErrorListener is registered with the base model but not given to this
    // closure.
    override fun login2FaFirst(
        loginRequest: TenantLoginData,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val login2FaFirstResultResponse = apiService.login2FaFirst(loginRequest)
            withContext(
                Dispatchers.Main,
                LoginModelLogin2FaFirstClosure1x1(
                    login2FaFirstResultResponse,
                    loginRequest,
                    login2FaSuccessListener
                )
            )
        }
    }

    // Second step of two-factor login, sent with the token stored at run time; phone goes only to
    // the closure.
    override fun login2FaSecond(
        loginRequest: FactorLoginData,
        phone: kotlin.String?,
        login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val login2FaSecondResultResponse = apiService.login2FaSecond(token, loginRequest)
            withContext(
                Dispatchers.Main,
                LoginModelLogin2FaSecondClosure1x1(
                    login2FaSecondResultResponse,
                    phone,
                    login2FaSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Confirms a second factor for a logged-in user without an explicit token; confirm2FaPreLogin
    // below reads and sends the stored token.
    override fun confirm2Fa(
        confirm2FaRequest: FactorLoginData,
        confirm2FaSuccessListener: LoginModelOperations.ActionSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val confirm2FaResultResponse = apiService.confirm2Fa(confirm2FaRequest)
            withContext(
                Dispatchers.Main,
                LoginModelConfirm2FaClosure1x1(
                    confirm2FaResultResponse,
                    confirm2FaSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // The token comes from shared preferences inside the coroutine, so the token in effect when
    // the request runs is used; null is passed through.
    override fun confirm2FaPreLogin(
        confirm2FaRequest: FactorLoginData,
        confirm2FaSuccessListener: LoginModelOperations.Confirm2FaSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val confirm2FaPreLoginResultResponse =
                apiService.confirm2FaPreLogin(token, confirm2FaRequest)
            withContext(
                Dispatchers.Main,
                LoginModelConfirm2FaPreLoginClosure1x1(
                    confirm2FaPreLoginResultResponse,
                    confirm2FaSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Sends a code to a second factor; the pre-login variant below differs only in sending the
    // stored token.
    override fun sendSecondFactorCode(
        factor: FactorRequest,
        sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val sendSecondFactorCodeResultResponse = apiService.sendSecondFactorCode(factor)
            withContext(
                Dispatchers.Main,
                LoginModelSendSecondFactorCodeClosure1x1(
                    sendSecondFactorCodeResultResponse,
                    sendCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Same listener type as sendSecondFactorCode, so callers handle both variants the same way.
    override fun sendSecondFactorCodePreLogin(
        factor: FactorRequest,
        sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val sendSecondFactorCodePreLoginResultResponse =
                apiService.sendSecondFactorCodePreLogin(token, factor)
            withContext(
                Dispatchers.Main,
                LoginModelSendSecondFactorCodePreLoginClosure1x1(
                    sendSecondFactorCodePreLoginResultResponse,
                    sendCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Requests a password-reset code for a login; the closure also receives the request, so the
    // listener can be told which login the code was sent to.
    override fun sendResetPasswordCode(
        login: ResetPasswordRequest,
        sendResetPasswordCodeSuccessListener: LoginModelOperations.SendResetPasswordCodeSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val sendResetPasswordCodeResultResponse =
                apiService.sendResetPasswordCode(login)
            withContext(
                Dispatchers.Main,
                LoginModelSendResetPasswordCodeClosure1x1(
                    sendResetPasswordCodeResultResponse,
                    login,
                    sendResetPasswordCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Checks a reset code, sending the stored token read at run time; no token is added if none is
    // stored, only null.
    override fun checkResetPasswordCode(
        code: ResetPasswordRequest,
        checkResetPasswordCodeSuccessListener: LoginModelOperations.CheckResetPasswordCodeSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val checkResetPasswordCodeResultResponse =
                apiService.checkResetPasswordCode(token, code)
            withContext(
                Dispatchers.Main,
                LoginModelCheckResetPasswordCodeClosure1x1(
                    checkResetPasswordCodeResultResponse,
                    checkResetPasswordCodeSuccessListener,
                    onErrorListener
                )
            )
        }
    }

    // Checks an account through the instance API with the stored token. The result is reported
    // through the generic ActionSuccessListener via its closure on Main.
    override fun checkLs(
        request: FindAccountRequest,
        checkLsSuccessListener: LoginModelOperations.ActionSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val token = SharedPreferencesHelper.getJwtAccessToken()
            val checkLsResultResponse = apiService.checkLs(token, request)
            withContext(
                Dispatchers.Main,
                LoginModelCheckLsClosure1x1(checkLsResultResponse, checkLsSuccessListener, onErrorListener)
            )
        }
    }
}
