/*
 * Runs the network side of TOTP second-factor setup for the activity that shows the key and code
 * field. initView stores the credentials, and when no key is cached it binds a TOTP factor,
 * posting the key to totpSecretKey and caching it in LocalSettingsHelper. confirmFactor picks
 * direct confirmation or pre-login confirmation, and the pre-login path falls back to login2Fa.
 * Failed checks post true to errorCode, which the activity shows as a field error.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthenticationStep
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.helpers.phone.correctPhoneWithPlus

@HiltViewModel
class EnableOtpAuthFactorViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {
    /**
     * Both are set by initView. login is also passed to setRegistered and, after phone
     * normalization, to the second-factor login.
     */
    var login: String? = null
    var password: String? = null
    val errorCode = MutableLiveData<Boolean>()
    val totpSecretKey = MutableLiveData<String>()

    fun initView(cachedTotpSecretKey: String, login: String?, password: String?) {
        errorCode.postValue(false)
        this.login = login
        this.password = password
        if (cachedTotpSecretKey.isEmpty()) {
            bindOtpFactor()
        }
    }

    private fun bindOtpFactor() {
        // On success the key goes both to the screen and to local settings, so opening the screen
        // again reuses it without binding again.
        loginModel.bindAuthFactorPreLogin(FactorRequest(SecondFactorAuthType.TOTP), {
            isLoading(false)
            totpSecretKey.postValue(it?.totpSecretKey)
            LocalSettingsHelper.totpSecretKey = it?.totpSecretKey
        }, {
            responseErrorNew.postValue(it)
            isLoading(false)
        })
    }

    fun confirmFactor(code: String, onSuccessCode: () -> Unit) {
        isLoading(true)
        // Without credentials an already registered user confirms the factor directly
        if (login.isNullOrEmpty() && password.isNullOrEmpty() && LocalSettingsHelper.isRegistered) {
            loginModel.confirm2Fa(FactorLoginData(SecondFactorAuthType.TOTP, code),
                {
                    onSuccessCode.invoke()
                    isLoading(false)
                },
                {
                    isLoading(false)
                    errorCode.postValue(true)
                })
        } else {
            loginModel.confirm2FaPreLogin(FactorLoginData(SecondFactorAuthType.TOTP, code),
                {
                    // Any result other than SUCCESS, including a null response, is retried as a
                    // second-factor login with the same code.
                    if (it?.result == AuthenticationStep.SUCCESS) {
                        // Registration is stored with the login and legacy token before the
                        // success callback navigates away.
                        LocalSettingsHelper.setRegistered(login, it.legacyToken)
                        onSuccessCode.invoke()
                        isLoading(false)
                    } else {
                        login2Fa(code, onSuccessCode)
                        isLoading(false)
                    }
                },
                {
                    isLoading(false)
                    errorCode.postValue(true)
                }
            )
        }
    }

    /**
     * A null login becomes an empty string before correctPhoneWithPlus. On failure both errorCode
     * and responseErrorNew are posted, so the field error and the general error handling both
     * react.
     */
    fun login2Fa(code: String, onSuccessCode: () -> Unit) {
        isLoading(true)
        loginModel.login2FaSecond(
            FactorLoginData(SecondFactorAuthType.TOTP, code),
            correctPhoneWithPlus(login.orEmpty()),
            {
                onSuccessCode.invoke()
                LocalSettingsHelper.setRegistered(login, it?.legacyToken)
                isLoading(false)
            },
            {
                isLoading(false)
                errorCode.postValue(true)
                responseErrorNew.postValue(it)
            }
        )
    }
}
