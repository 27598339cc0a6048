/*
 * Defines a callback-based contract for a model layer that covers sign-in, registration,
 * confirmation codes, account and address lookup, two-factor authentication and logout. Every
 * operation returns Unit, so results come back only through the listener objects passed in.
 * Failures go to a shared MVC.ModelOperationsNew.OnErrorListener. Callers implement the nested
 * listener types, most of them as Kotlin lambdas because they are fun interfaces. Some operations
 * take extra outcome listeners, such as a wrong-code or item-not-found callback, so callers handle
 * several distinct outcomes instead of one result value.
 */
package ru.velrefen._legacy.domain.interactor

import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.User
import ru.velrefen.data.model.registration.CheckConfirmationCodeResponse
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.data.model.registration.SendConfirmationCodeResponse
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.AisAccount
import ru.velrefen.domain.models_old.CheckAddressData
import ru.velrefen.domain.models_old.CheckOwnerData
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.EsiaAuth
import ru.velrefen.domain.models_old.FindAccountsData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.TenantStatus
import ru.velrefen.domain.models_old.Token
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.models_old.request.FindAccountRequest
import ru.velrefen.domain.models_old.request.ResetPasswordRequest
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.models_old.response.FactorResponse
import ru.velrefen.domain.models_old.response.LoginResponse
import ru.velrefen.domain.models_old.response.PasswordResetResponse
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse
import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse
import ru.velrefen.domain.models_old.response.SendResetPasswordCodeResponse

/**
 * Extends MVC.ModelOperations, so an implementation fits wherever that base model type is
 * expected. Nullability differs from method to method. Parameters declared non-null, as in
 * fullRegister or findAccount, must never receive null. Many listeners are nullable, and the
 * contract leaves it to the implementation what happens when none is given.
 */
interface LoginModelOperations : MVC.ModelOperations {

    /**
     * First login overload: it authenticates from TenantLoginData and hands the resulting Token to
     * LoginSuccessListener. It is told apart from the other overload by its three parameters and
     * their types.
     */
    fun login(
            tenantLoginData: TenantLoginData?,
            listener: LoginSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Unlike register below, which delivers a User through RegisterTenantListener, this delivers a
     * Token through FullRegisterListener, and every parameter is non-null.
     */
    fun fullRegister(
            registerTenantInfo: RegisterTenantInfo,
            registerListener: FullRegisterListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    fun register(
            registerTenantInfo: RegisterTenantInfo?,
            registerTenantListener: RegisterTenantListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Second login overload, taking RegistrationData and a password. A rejected code goes to
     * WrongCodeListener, separately from onErrorListener, and success carries no payload.
     */
    fun login(
            registrationData: RegistrationData?,
            password: String?,
            loginListener: ActionSuccessListener?,
            wrongCodeListener: WrongCodeListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Uses the same outcome split as the login overload above: ActionSuccessListener on success,
     * WrongCodeListener for a rejected code and onErrorListener for anything else.
     */
    fun confirmCodeForUpdatePhone(
            phone: String?,
            code: String?,
            successListener: ActionSuccessListener?,
            wrongCodeListener: WrongCodeListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * The result comes through OnEsiaAuthListener, which has two branches: onFinderToken with an
     * EsiaAuth, or onNotFinderToken with nothing.
     */
    fun esiaAuth(
            instanceUrl: String,
            code: String,
            redirectUrl: String,
            onEsiaAuthListener: OnEsiaAuthListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    fun getRegistrationSettings(
            getAuthSettingsListener: GetAuthSettingsListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Keyed variant of getRegistrationSettings: it adds secretKey and brandName and reports to the
     * same GetAuthSettingsListener.
     */
    fun getRouterRegistrationSettings(
            secretKey: String,
            brandName: String,
            getAuthSettingsListener: GetAuthSettingsListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Returns a single FoundAccount, whereas findAccounts below returns a list of AisAccount.
     */
    fun findAccount(
            data: AccountData,
            findAccountsListener: FindAccountListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    /**
     * Overload taking CheckAddressData with non-null listeners. Both checkAddress overloads report
     * a match as a ConfigurationItem to CheckOwnerListener and no match to ItemNotFoundListener,
     * kept apart from errors.
     */
    fun checkAddress(
            addressData: CheckAddressData,
            checkAddressListener: CheckOwnerListener,
            itemNotFoundListener: ItemNotFoundListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    /**
     * Overload chosen by its CheckOwnerData parameter; here every argument may be null.
     */
    fun checkAddress(
            owner: CheckOwnerData?,
            checkOwnerListener: CheckOwnerListener?,
            itemNotFoundListener: ItemNotFoundListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * This listener receives no response object, while sendConfirmationCode below delivers a
     * SendConfirmationCodeResponse.
     */
    fun getOldConfirmationCode(
            phone: String,
            codeConfirmationType: CodeConfirmationType,
            confirmationCodeListener: ConfirmationCodeOldListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Also takes a UserActionEvent, as checkConfirmationCode does.
     */
    fun sendConfirmationCode(
            phone: String,
            codeConfirmationType: CodeConfirmationType,
            uaEvent: UserActionEvent,
            confirmationCodeListener: ConfirmationCodeListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Takes only the code and a UserActionEvent, without passing the phone again.
     */
    fun checkConfirmationCode(
            code: String,
            uaEvent: UserActionEvent,
            listener: CheckConfirmationCodeListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun findAccounts(
            findAccountsData: FindAccountsData,
            findAccountsListener: FindAccountsListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    /**
     * Correctness comes back as a Boolean through SumCorrectnessListener, so a wrong sum is a
     * normal result, not an error.
     */
    fun checkAccountSum(
            verificationData: VerificationData,
            sumCorrectnessListener: SumCorrectnessListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    fun addPersonalAccount(
            accountData: AccountData?,
            accountSuccessListener: AddAccountSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?)

    fun getInstancesByPhone(
            phone: String,
            instancesByPhoneListener: InstancesByPhoneListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun getInstancesByBrandName(
            secretKey: String,
            brandName: String,
            instancesByBrandNameListener: InstancesByBrandNameListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    /**
     * Paged request: page and size select a slice, and OnRegistrationAddressesListener receives
     * those items together with a hasMore flag.
     */
    fun getRegistrationAddresses(
            secretKey: String?,
            brandName: String?,
            page: Int,
            size: Int,
            onRegistrationAddressesListener: OnRegistrationAddressesListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun checkAvailableRouter(
            requestConnectListener: OnRequestConnectListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun sendRequestConnection(
            data: RequestRegistrationData?,
            listener: OnRequestConnectListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun sendNewRequestConnection(
            data: RequestRegistrationData?,
            listener: OnRequestConnectListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Success carries no payload, so only the choice between ActionSuccessListener and
     * onErrorListener tells the outcome.
     */
    fun checkLs(
            request: FindAccountRequest,
            checkLsSuccessListener: ActionSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * getStatus and getStatusEmail share GetStatusListener and both deliver a TenantStatus, keyed
     * by phone in one case and by email in the other.
     */
    fun getStatus(
            phone: String?,
            listener: GetStatusListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun getStatusEmail(
            email: String?,
            listener: GetStatusListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * setShortPassword and setShortEmail deliver a Token, while setNewPassword's listener receives
     * nothing.
     */
    fun setShortPassword(
            password: String,
            listener: SetShortPasswordListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun setShortEmail(
            email: String,
            listener: SetShortEmailListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    fun setNewPassword(
            password: String,
            setPasswordListener: SetPasswordListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * login2FaFirst takes TenantLoginData and login2FaSecond takes FactorLoginData plus an
     * optional phone. Both report a LoginResponse through Login2FaSuccessListener.
     */
    fun login2FaFirst(
            loginRequest: TenantLoginData,
            login2FaSuccessListener: Login2FaSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun login2FaSecond(
            loginRequest: FactorLoginData,
            phone: String?,
            login2FaSuccessListener: Login2FaSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Takes the same request type as confirm2Fa but delivers a LoginResponse, while confirm2Fa
     * only signals success.
     */
    fun confirm2FaPreLogin(
            confirm2FaRequest: FactorLoginData,
            confirm2FaSuccessListener: Confirm2FaSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * sendResetPasswordCode and checkResetPasswordCode both take a ResetPasswordRequest and differ
     * only in the listener and the response type.
     */
    fun sendResetPasswordCode(
            login: ResetPasswordRequest,
            sendResetPasswordCodeSuccessListener: SendResetPasswordCodeSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun checkResetPasswordCode(
            code: ResetPasswordRequest,
            checkResetPasswordCodeSuccessListener: CheckResetPasswordCodeSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun bindAuthFactor(factor: FactorRequest,
                       bindAuthFactorListener: BindAuthFactorListener?,
                       onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Same signature as bindAuthFactor; callers choose the PreLogin variant by name alone.
     * sendSecondFactorCode and its PreLogin twin follow the same pattern.
     */
    fun bindAuthFactorPreLogin(
            factor: FactorRequest,
            bindAuthFactorListener: BindAuthFactorListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * Both the removal result and getSecondFactorAuths deliver a list of SecondFactorAuthResponse,
     * which may be null.
     */
    fun removeSecondFactorAuth(
            factor: FactorRequest,
            removeSecondFactorListener: RemoveSecondFactorListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun getSecondFactorAuths(
            getSecondFactorsListener: GetSecondFactorsListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun confirm2Fa(
            confirm2FaRequest: FactorLoginData,
            confirm2FaSuccessListener: ActionSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun sendSecondFactorCode(
            factor: FactorRequest,
            sendCodeSuccessListener: SendCodeToConfirmListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun sendSecondFactorCodePreLogin(
            factor: FactorRequest,
            sendCodeSuccessListener: SendCodeToConfirmListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    /**
     * deviceAddress is nullable, so logout can be requested without one.
     */
    fun logout(
            deviceAddress: String?,
            logoutListener: LogoutListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    fun interface RemoveSecondFactorListener {
        fun onRemoveSecondFactor(factors: List<SecondFactorAuthResponse>?)
    }

    fun interface CheckResetPasswordCodeSuccessListener {
        fun onCodeChecked(response: PasswordResetResponse?)
    }

    fun interface SendResetPasswordCodeSuccessListener {
        fun onCodeSent(confirmCode: SendResetPasswordCodeResponse?)
    }

    fun interface BindAuthFactorListener {
        fun onBindAuthFactor(factor: FactorResponse?)
    }

    fun interface OnRequestConnectListener {
        fun onSendRequest()
    }

    fun interface SetPasswordListener {
        fun onSetPassword()
    }

    fun interface SetShortEmailListener {
        fun onSetEmail(token: Token?)
    }

    fun interface SetShortPasswordListener {
        fun onSetPassword(token: Token?)
    }

    fun interface GetStatusListener {
        fun onGetStatus(status: TenantStatus?)
    }

    fun interface CheckConfirmationCodeListener {
        fun onCheckCode(token: CheckConfirmationCodeResponse?)
    }

    fun interface ConfirmationCodeListener {
        fun onCodeSent(confirmCode: SendConfirmationCodeResponse?)
    }

    fun interface ConfirmationCodeOldListener {
        fun onCodeSent()
    }

    fun interface ItemNotFoundListener {
        fun onItemNotFound()
    }

    fun interface CheckOwnerListener {
        fun onOwnerChecked(configurationItem: ConfigurationItem?)
    }

    fun interface GetAuthSettingsListener {
        fun onGetAuthSettings(settings: AuthSettings?)
    }

    fun interface AddAccountSuccessListener {
        fun onAddedSuccessed()
    }

    fun interface SumCorrectnessListener {
        fun onSumChecked(isSumCorrect: Boolean)
    }

    fun interface FindAccountsListener {
        fun onAccountFound(aisAccounts: List<@JvmSuppressWildcards AisAccount>?)
    }

    fun interface FindAccountListener {
        fun onAccountFound(aisAccount: FoundAccount?)
    }

    /**
     * A plain interface, not a fun interface, because it has two abstract methods. Kotlin callers
     * must implement it with an object expression, not a lambda.
     */
    interface OnEsiaAuthListener {
        fun onFinderToken(esiaAuth: EsiaAuth?)
        fun onNotFinderToken()
    }

    fun interface FullRegisterListener {
        fun onRegistered(token: Token?)
    }

    fun interface RegisterTenantListener {
        fun onTenantRegistered(user: User?)
    }

    fun interface Confirm2FaSuccessListener {
        fun onSuccessed(result: LoginResponse?)
    }

    fun interface Login2FaSuccessListener {
        fun onLogin2Fa(loginResponse: LoginResponse?)
    }

    fun interface LoginSuccessListener {
        fun onSuccessed(token: Token?)
    }

    fun interface ActionSuccessListener {
        fun onSuccessed()
    }

    fun interface SendCodeToConfirmListener {
        fun onSendCodeToConfirm(sendCodeResponse: SendConfirmFactorCodeResponse?)
    }

    fun interface GetSecondFactorsListener {
        fun onGetSecondFactors(factors: List<SecondFactorAuthResponse>?)
    }

    fun interface WrongCodeListener {
        fun onWrongCode()
    }

    fun interface OnRegistrationAddressesListener {
        /**
         * items may be null while hasMore is a non-null Boolean, so the paging flag is always
         * present.
         */
        fun onRegistrationItemsLoaded(items: List<ConfigurationItem>?, hasMore: Boolean)
    }

    fun interface OnInstanceLoadListener {
        fun onInstanceLoaded(instance: String?)
    }

    fun interface InstancesByPhoneListener {
        fun onInstanceReceived()
    }

    fun interface InstancesByBrandNameListener {
        fun onInstanceReceived(url: String?)
    }

    fun interface LogoutListener {
        fun onLogout()
    }
}
