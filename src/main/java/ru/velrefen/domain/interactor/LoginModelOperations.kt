/*
 * Declares the callback contract for sign-in, registration, account lookup, confirmation codes and
 * second-factor operations. Every method returns Unit and delivers its result only by calling a
 * listener interface nested here, while failures go to the separate
 * MVC.ModelOperationsNew.OnErrorListener. Each listener and error-listener parameter is declared
 * nullable, so the types let a caller pass null for an outcome it does not need; how a null
 * listener is treated is left to the implementation. Several listeners are shared by more than one
 * method, which binds those methods to the same result shape, so changing a shared listener
 * touches every method that takes it.
 */
package ru.velrefen.domain.interactor

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AccountData
import ru.velrefen.domain.models.AisAccount
import ru.velrefen.domain.models.CheckAddressData
import ru.velrefen.domain.models.CheckOwnerData
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.EsiaAuth
import ru.velrefen.domain.models.FindAccountsData
import ru.velrefen.domain.models.FoundAccount
import ru.velrefen.domain.models.RegisterTenantInfo
import ru.velrefen.domain.models.TenantStatus
import ru.velrefen.domain.models.Toggle
import ru.velrefen.domain.models.Token
import ru.velrefen.domain.models.VerificationData
import ru.velrefen.domain.models.login.FactorLoginData
import ru.velrefen.domain.models.request.FactorRequest
import ru.velrefen.domain.models.request.FindAccountRequest
import ru.velrefen.domain.models.request.ResetPasswordRequest
import ru.velrefen.domain.models.request.TenantLoginData
import ru.velrefen.domain.models.response.FactorResponse
import ru.velrefen.domain.models.response.LoginResponse
import ru.velrefen.domain.models.response.PasswordResetResponse
import ru.velrefen.domain.models.response.SecondFactorAuthResponse
import ru.velrefen.domain.models.response.SendConfirmFactorCodeResponse
import ru.velrefen.domain.models.response.SendResetPasswordCodeResponse
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.network.dto.UserActionEvent
import ru.velrefen.modern.data.network.dto.registration.CheckConfirmationCodeResponse
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType
import ru.velrefen.modern.data.network.dto.registration.RegistrationData
import ru.velrefen.modern.data.network.dto.registration.RequestRegistrationData
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeResponse

interface LoginModelOperations : MVC.ModelOperations {

    /**
     * Success carries a nullable Token; only the three-argument login overload takes this
     * listener, so receivers must handle a null token.
     */
    interface LoginSuccessListener {
        fun onSuccessed(token: Token?)
    }

    /**
     * Reports success with no data; setNewPassword uses it, whereas setShortPassword reports
     * through SetShortPasswordListener, which does hand back a Token.
     */
    interface SetPasswordListener {
        fun onSetPassword()
    }

    interface SetShortPasswordListener {
        fun onSetPassword(token: Token?)
    }

    interface SetShortEmailListener {
        fun onSetEmail(token: Token?)
    }

    interface AddAccountSuccessListener {
        fun onAddedSuccessed()
    }

    /**
     * The toggles arrive as a non-null MutableList, so by type the receiver is free to keep or
     * modify the list it is given.
     */
    interface GetTogglesListener {
        fun onGetToggleListener(toggle: MutableList<Toggle>)
    }

    /**
     * fullRegister reports through this with a nullable Token, while register takes the same
     * RegisterTenantInfo but reports a nullable User through RegisterTenantListener, so the two
     * differ in what the caller gets back.
     */
    interface FullRegisterListener {
        fun onRegistered(token: Token?)
    }

    interface RegisterTenantListener {
        fun onTenantRegistered(user: User?)
    }

    /**
     * Used by sendConfirmationCode and delivers a nullable SendConfirmationCodeResponse;
     * getOldConfirmationCode instead uses ConfirmationCodeOldListener, whose callback carries
     * nothing.
     */
    interface ConfirmationCodeListener {
        fun onCodeSent(confirmCode: SendConfirmationCodeResponse?)
    }

    interface CheckConfirmationCodeListener {
        fun onCheckCode(token: CheckConfirmationCodeResponse?)
    }

    interface ConfirmationCodeOldListener {
        fun onCodeSent()
    }

    /**
     * Delivers a nullable url string from getInstancesByBrandName; by contrast
     * InstancesByPhoneListener, for getInstancesByPhone, signals success with no value.
     */
    interface InstancesByBrandNameListener {
        fun onInstanceReceived(url: String?)
    }

    interface InstancesByPhoneListener {
        fun onInstanceReceived()
    }

    /**
     * findAccounts reports a nullable list of AisAccount here, whereas findAccount uses
     * FindAccountListener and by type always receives a non-null FoundAccount.
     */
    interface FindAccountsListener {
        fun onAccountFound(aisAccounts: List<AisAccount>?)
    }

    interface FindAccountListener {
        fun onAccountFound(aisAccount: FoundAccount)
    }

    interface SendResetPasswordCodeSuccessListener {
        fun onCodeSent(confirmCode: SendResetPasswordCodeResponse?)
    }

    interface CheckResetPasswordCodeSuccessListener {
        fun onCodeChecked(response: PasswordResetResponse?)
    }

    /**
     * Payload-free success shared by four methods: checkLs, confirm2Fa, confirmCodeForUpdatePhone
     * and the five-argument login overload.
     */
    interface ActionSuccessListener {
        fun onSuccessed()
    }

    /**
     * Gives confirmCodeForUpdatePhone and the five-argument login a third outcome, separate from
     * both their success listener and the shared error listener.
     */
    interface WrongCodeListener {
        fun onWrongCode()
    }

    /**
     * Both login2FaFirst and login2FaSecond report through this with a nullable LoginResponse, so
     * one receiver can serve either call.
     */
    interface Login2FaSuccessListener {
        fun onLogin2Fa(loginResponse: LoginResponse?)
    }

    interface GetStatusListener {
        fun onGetStatus(status: TenantStatus?)
    }

    interface LogoutListener {
        fun onLogout()
    }

    /**
     * Delivers the same nullable List<SecondFactorAuthResponse> type as GetSecondFactorsListener,
     * so removeSecondFactorAuth and getSecondFactorAuths hand callers results of one shape.
     */
    interface RemoveSecondFactorListener {
        fun onRemoveSecondFactor(factors: List<SecondFactorAuthResponse>?)
    }

    interface BindAuthFactorListener {
        fun onBindAuthFactor(factor: FactorResponse?)
    }

    interface SendCodeToConfirmListener {
        fun onSendCodeToConfirm(sendCodeResponse: SendConfirmFactorCodeResponse?)
    }

    /**
     * confirm2FaPreLogin returns a nullable LoginResponse through this, while confirm2Fa reports
     * through the payload-free ActionSuccessListener.
     */
    interface Confirm2FaSuccessListener {
        fun onSuccessed(result: LoginResponse?)
    }

    /**
     * Both checkAddress overloads take this as a distinct outcome next to CheckOwnerListener and
     * the error listener.
     */
    interface ItemNotFoundListener {
        fun onItemNotFound()
    }

    interface SumCorrectnessListener {
        fun onSumChecked(isSumCorrect: Boolean)
    }

    interface GetSecondFactorsListener {
        fun onGetSecondFactors(factors: List<SecondFactorAuthResponse>?)
    }

    /**
     * Settings arrive non-null; getRouterRegistrationSettings and getRegistrationSettings both
     * report through it, the former needing a secret key and brand name.
     */
    interface GetAuthSettingsListener {
        fun onGetAuthSettings(settings: AuthSettings)
    }

    /**
     * Receives a nullable ConfigurationItem from either checkAddress overload.
     */
    interface CheckOwnerListener {
        fun onOwnerChecked(configurationItem: ConfigurationItem?)
    }

    interface OnRequestConnectListener {
        fun onSendRequest()
    }

    /**
     * One call yields a page of non-null ConfigurationItem values plus a hasMore flag; the
     * interface keeps no paging state, so the caller supplies page and size each time.
     */
    interface OnRegistrationAddressesListener {
        fun onRegistrationItemsLoaded(items: List<ConfigurationItem>, hasMore: Boolean)
    }

    /**
     * The only listener here with two callbacks: one delivers a non-null EsiaAuth, the other
     * signals its outcome with no data.
     */
    interface OnEsiaAuthListener {
        fun onFinderToken(esiaAuth: EsiaAuth)
        fun onNotFinderToken()
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed wherever it is expected.
     */
    fun interface OnInstanceLoadListener {
        fun onInstanceLoaded(instance: String?)
    }

    fun loadToggleList(getTogglesListener: LoginModelOperations.GetTogglesListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getRouterRegistrationSettings(secretKey: String, brandName: String,
                                      getAuthSettingsListener: GetAuthSettingsListener?,
                                      onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Overloaded with the next method; both first parameters are nullable, so a call with a bare
     * null literal is ambiguous in Kotlin and will not compile, while a typed argument picks the
     * overload.
     */
    fun checkAddress(owner: CheckOwnerData?, checkOwnerListener: CheckOwnerListener?,
                     itemNotFoundListener: ItemNotFoundListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun checkAddress(addressData: CheckAddressData?, checkAddressListener: CheckOwnerListener?,
                     itemNotFoundListener: ItemNotFoundListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getOldConfirmationCode(phone: String,
                               codeConfirmationType: CodeConfirmationType,
                               confirmationCodeListener: ConfirmationCodeOldListener?,
                               onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Takes a UserActionEvent in addition to phone and type; checkConfirmationCode takes one as
     * well, unlike getOldConfirmationCode, which otherwise has the same phone and
     * CodeConfirmationType inputs.
     */
    fun sendConfirmationCode(phone: String,
                             codeConfirmationType: CodeConfirmationType,
                             uaEvent: UserActionEvent,
                             confirmationCodeListener: ConfirmationCodeListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun checkConfirmationCode(code: String,
                              uaEvent: UserActionEvent,
                              listener: CheckConfirmationCodeListener?,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getInstancesByPhone(phone: String, instancesByPhoneListener: InstancesByPhoneListener?,
                            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getInstancesByBrandName(secretKey: String,
                                brandName: String,
                                instancesByBrandNameListener: InstancesByBrandNameListener?,
                                onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * sendNewRequestConnection and sendRequestConnection have identical parameter and listener
     * types, so swapping one call for the other still compiles; only the name decides which is
     * called.
     */
    fun sendNewRequestConnection(data: RequestRegistrationData?, listener: OnRequestConnectListener?,
                                 onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun sendRequestConnection(data: RequestRegistrationData?, listener: OnRequestConnectListener?,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * secretKey and brandName are nullable here but non-null in getInstancesByBrandName and
     * getRouterRegistrationSettings.
     */
    fun getRegistrationAddresses(secretKey: String?, brandName: String?, page: Int, size: Int,
                                 onRegistrationAddressesListener: OnRegistrationAddressesListener?,
                                 onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)


    fun findAccount(data: AccountData?, findAccountsListener: FindAccountListener?,
                    onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun addPersonalAccount(accountData: AccountData?,
                           accountSuccessListener: AddAccountSuccessListener?,
                           onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun setShortPassword(password: String, listener: SetShortPasswordListener?,
                         onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun setShortEmail(email: String, listener: SetShortEmailListener?,
                      onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Three-argument login; the overload further down takes RegistrationData, a password and five
     * parameters in all, so the argument count alone separates them.
     */
    fun login(tenantLoginData: TenantLoginData?,
              listener: LoginSuccessListener?,
              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getStatus(phone: String?,
                  listener: GetStatusListener?,
                  onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getStatusEmail(email: String?,
                       listener: GetStatusListener?,
                       onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun logout(deviceAddress: String?,
               logoutListener: LogoutListener?,
               onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun register(registerTenantInfo: RegisterTenantInfo?, registerTenantListener: RegisterTenantListener?,
                 onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getSecondFactorAuths(getSecondFactorsListener: GetSecondFactorsListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun removeSecondFactorAuth(factor: FactorRequest,
                               removeSecondFactorListener: RemoveSecondFactorListener?,
                               onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Pre-login and regular variants of sending and binding a factor share FactorRequest and their
     * listener types, so each pair differs only in its method name.
     */
    fun sendSecondFactorCodePreLogin(factor: FactorRequest,
                                     sendCodeSuccessListener: SendCodeToConfirmListener?,
                                     onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun sendSecondFactorCode(factor: FactorRequest,
                             sendCodeSuccessListener: SendCodeToConfirmListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * The fully qualified FactorRequest is the same imported type used by the other factor
     * methods.
     */
    fun bindAuthFactor(factor: ru.velrefen.domain.models.request.FactorRequest,
                       bindAuthFactorListener: BindAuthFactorListener?,
                       onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun bindAuthFactorPreLogin(factor: FactorRequest, bindAuthFactorListener: BindAuthFactorListener?,
                               onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun checkAccountSum(verificationData: VerificationData?,
                        sumCorrectnessListener: SumCorrectnessListener?,
                        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Takes the same FactorLoginData as confirm2FaPreLogin and login2FaSecond.
     */
    fun confirm2Fa(confirm2FaRequest: FactorLoginData,
                   confirm2FaSuccessListener: ActionSuccessListener?,
                   onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun confirm2FaPreLogin(confirm2FaRequest: FactorLoginData,
                           confirm2FaSuccessListener: Confirm2FaSuccessListener?,
                           onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getRegistrationSettings(getAuthSettingsListener: GetAuthSettingsListener?,
                                onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun esiaAuth(instanceUrl: String, code: String, redirectUrl: String,
                 onEsiaAuthListener: OnEsiaAuthListener?,
                 onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun sendResetPasswordCode(login: ResetPasswordRequest,
                              sendResetPasswordCodeSuccessListener: SendResetPasswordCodeSuccessListener?,
                              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Uses FindAccountRequest, not the AccountData taken by findAccount, and reports success with
     * no payload.
     */
    fun checkLs(request: FindAccountRequest,
                checkLsSuccessListener: ActionSuccessListener?,
                onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun findAccounts(findAccountsData: FindAccountsData?, findAccountsListener: FindAccountsListener?,
                     onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun confirmCodeForUpdatePhone(phone: String?,
                                  code: String?,
                                  successListener: ActionSuccessListener?,
                                  wrongCodeListener: WrongCodeListener?,
                                  onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun login(registrationData: RegistrationData?,
              password: String?,
              loginListener: ActionSuccessListener?,
              wrongCodeListener: WrongCodeListener?,
              onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun setNewPassword(password: String, setPasswordListener: SetPasswordListener?,
                       onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun checkResetPasswordCode(code: ResetPasswordRequest,
                               checkResetPasswordCodeSuccessListener: CheckResetPasswordCodeSuccessListener?,
                               onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun checkAvailableRouter(requestConnectListener: OnRequestConnectListener?,
                             onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun fullRegister(registerTenantInfo: RegisterTenantInfo?, registerListener: FullRegisterListener?,
                     onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun login2FaFirst(loginRequest: TenantLoginData,
                      login2FaSuccessListener: Login2FaSuccessListener?,
                      onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    /**
     * Besides FactorLoginData it takes a nullable phone, which login2FaFirst does not, and it
     * reports through the same Login2FaSuccessListener.
     */
    fun login2FaSecond(loginRequest: FactorLoginData, phone: String?,
                       login2FaSuccessListener: Login2FaSuccessListener?,
                       onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)
}
