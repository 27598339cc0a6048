/*
 * Backs the second-factor code screen: initView stores the login context and sends the first code,
 * sendConfirmationCode requests codes, confirmFactor checks an entered code and may hand off to
 * login2Fa, and checkAnotherFactors chooses what to offer when the user gives up. Results reach
 * the activity only through the LiveData fields and the onSuccessCode callback. The send and
 * confirm paths pick their endpoint the same way, from isLogin and
 * LocalSettingsHelper.isRegistered. initView should run first, since the endpoint choice and
 * checkAnotherFactors depend on the values it stores.
 */
package ru.velrefen.app.screens.newregistration.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.AuthenticationStep
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.helpers.phone.correctPhoneWithPlus

@HiltViewModel
class ConfirmSecondFactorCodeViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    /**
     * Screen state observed by the activity; every update uses postValue, so the network callbacks
     * may run off the main thread and the value reaches observers on it later.
     */
    val enabledRepeatButton: MutableLiveData<Boolean> = MutableLiveData()
    val messageVisibility: MutableLiveData<Int> = MutableLiveData()
    /**
     * Seconds until another code may be requested, taken from the send response; it is null if the
     * response or the field is missing.
     */
    val timerStart: MutableLiveData<Int> = MutableLiveData()
    val showCheckEmailAlert: MutableLiveData<Boolean> = MutableLiveData()
    val showCantLoginAlert: MutableLiveData<Boolean> = MutableLiveData()
    val loginAnotherMethod: MutableLiveData<Boolean> = MutableLiveData()
    val errorCode: MutableLiveData<Boolean> = MutableLiveData()

    lateinit var factor: SecondFactorAuthType
    var login: String? = null
    var password: String? = null
    /**
     * Set after the first successful send so later initView calls skip the automatic send; a
     * failed send or a TOTP factor leaves it false.
     */
    private var isInitialAlreadySendConfirmCode = false
    private var severalFactorsEnabled = false
    /**
     * Replaced by the send response's destination when an EMAIL code goes out.
     */
    var userEmail: String? = ""
    lateinit var authSettings: AuthSettings
    var isLogin: Boolean? = true

    fun initView(
        factor: SecondFactorAuthType,
        severalFactorsEnabled: Boolean,
        login: String?,
        password: String?,
        isLogin: Boolean
    ) {
        this.factor = factor
        this.severalFactorsEnabled = severalFactorsEnabled
        this.login = login
        this.password = password
        this.isLogin = isLogin
        if (!this.isInitialAlreadySendConfirmCode) {
            sendConfirmationCode(factor)
        }
        // Posted after the send request starts, so the repeat button starts disabled and the error
        // flag is cleared until the timer or a failed send re-enables it.
        enabledRepeatButton.postValue(false)
        errorCode.postValue(false)
        messageVisibility.postValue(View.GONE)
    }

    fun setEnabledRepeatButton(isEnabled: Boolean) {
        enabledRepeatButton.postValue(isEnabled)
    }

    fun setVisibilityMesRepeat(visibility: Int) {
        messageVisibility.postValue(visibility)
    }

    fun sendConfirmationCode(authType: SecondFactorAuthType) {
        // TOTP codes are generated on the user's side, so nothing is requested and loading is not
        // toggled.
        if (!(authType == SecondFactorAuthType.TOTP)) {
            this.isLoading(true)
            // isLogin=false with isRegistered=true picks the registered endpoint; isLogin true or
            // null, or isRegistered false or null, picks the pre-login one.
            if (this.isLogin == false && LocalSettingsHelper.isRegistered == true) {
                this.loginModel.sendSecondFactorCode(FactorRequest(authType), { data ->
                    this.timerStart.postValue(data?.secondsToNextCode)
                    this.isInitialAlreadySendConfirmCode = true
                    // The email alert is raised only for EMAIL codes whose response names a
                    // destination.
                    if (authType == SecondFactorAuthType.EMAIL && data?.destination != null) {
                        this.userEmail = data.destination
                        this.showCheckEmailAlert.postValue(true)
                    }
                    this.isLoading(false)
                }, { error ->
                    this.isLoading(false)
                    // No timer starts on a failed send, so the repeat button is enabled again here.
                    this.enabledRepeatButton.postValue(true)
                    this.responseErrorNew.postValue(error)
                })
            } else {
                this.loginModel.sendSecondFactorCodePreLogin(FactorRequest(authType), { data ->
                    this.timerStart.postValue(data?.secondsToNextCode)
                    this.isInitialAlreadySendConfirmCode = true
                    if (authType == SecondFactorAuthType.EMAIL && data?.destination != null) {
                        this.userEmail = data.destination
                        this.showCheckEmailAlert.postValue(true)
                    }
                    this.isLoading(false)
                }, { error ->
                    this.isLoading(false)
                    // No timer starts on a failed send, so the repeat button is enabled again here.
                    this.enabledRepeatButton.postValue(true)
                    this.responseErrorNew.postValue(error)
                })
            }
        }
    }

    /**
     * On success onSuccessCode runs before loading is cleared; any failure clears loading and sets
     * errorCode, leaving the repeat button as it was.
     */
    fun confirmFactor(
        authType: SecondFactorAuthType,
        code: String,
        onSuccessCode: () -> Unit
    ) {
        this.isLoading(true)
        if (this.isLogin == false && LocalSettingsHelper.isRegistered == true) {
            this.loginModel.confirm2Fa(FactorLoginData(authType, code), {
                onSuccessCode.invoke()
                this.isLoading(false)
            }, { error ->
                this.isLoading(false)
                this.errorCode.postValue(true)
            })
        } else {
            this.loginModel.confirm2FaPreLogin(FactorLoginData(authType, code), { data ->
                if (data?.result == AuthenticationStep.SUCCESS) {
                    // The login and legacy token are stored before the success callback runs.
                    LocalSettingsHelper.setRegistered(this.login, data.legacyToken)
                    onSuccessCode.invoke()
                    this.isLoading(false)
                } else {
                    login2Fa(authType, code, onSuccessCode)
                }
            }, { error ->
                this.isLoading(false)
                this.errorCode.postValue(true)
            })
        }
    }

    /**
     * Final login step with the code; a null login is sent as an empty string after passing
     * through correctPhoneWithPlus.
     */
    fun login2Fa(
        authType: SecondFactorAuthType,
        code: String,
        onSuccessCode: () -> Unit
    ) {
        this.isLoading(true)
        val loginModel = this.loginModel
        val userLogin = this.login
        loginModel.login2FaSecond(
            FactorLoginData(authType, code),
            correctPhoneWithPlus(userLogin ?: ""),
            { data ->
                LocalSettingsHelper.setRegistered(this.login, data?.legacyToken)
                onSuccessCode.invoke()
                this.isLoading(false)
            },
            { error ->
                this.isLoading(false)
                this.errorCode.postValue(true)
            }
        )
    }

    /**
     * severalFactorsEnabled is set only by initView and is false before it runs.
     */
    fun checkAnotherFactors() {
        if (this.severalFactorsEnabled) {
            this.loginAnotherMethod.postValue(true)
        } else {
            this.showCantLoginAlert.postValue(true)
        }
    }
}
