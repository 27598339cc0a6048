/*
 * Checks a password the user types and, if it passes, sends it through one of three flows:
 * resetting a forgotten password and then logging in, finishing a full registration, or setting a
 * short password with a temporary token. init must run first, because it fills in the state that
 * decides which flow runs. The check methods post their results to LiveData flags so the screen
 * can show errors while the user is still typing. Network calls switch the loading flag on, and
 * their callbacks either post a navigation event or hand the error to responseErrorNew.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.request.TenantLoginData

@HiltViewModel
class SetPasswordViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel) {
    var isForgotPassword: Boolean = false
    private var phone: String? = null
    private var tmpToken: String? = null
    val wrongSizePassword = MutableLiveData<Boolean>()
    val sameNumber = MutableLiveData<Boolean>()
    val wrongSymbols = MutableLiveData<Boolean>()
    val showSetPinCode = SingleLiveEvent<Boolean>()
    val showLogin = SingleLiveEvent<Boolean>()
    /**
     * Starts as an empty object rather than null, but init can replace it with null.
     */
    private var registrationData: RegistrationData? = RegistrationData()

    fun init(
        registrationData: RegistrationData?,
        isForgotPassword: Boolean,
        tmpToken: String?,
        phone: String?
    ) {
        this.registrationData = registrationData
        this.isForgotPassword = isForgotPassword
        this.tmpToken = tmpToken
        this.phone = phone
    }

    /**
     * The flows are tried in a fixed order: forgot-password first, then registration data, then
     * the token; if none applies, nothing is sent.
     */
    fun setPassword(password: String?) {
        if (checkPassword(password)) {
            if (isForgotPassword) {
                setNewPassword(password!!)
            } else if (registrationData != null) {
                val registerTenantInfo = RegisterTenantInfo(registrationData!!)
                registerTenantInfo.password = password
                registration(registerTenantInfo)
            } else if (tmpToken != null) {
                setShortPassword(password!!)
            }
        }
    }

    private fun setShortPassword(password: String) {
        isLoading().postValue(true)
        loginModel.setShortPassword(
            password,
            {
                // A null response stores an empty token, not null.
                LocalSettingsHelper.authToken = it?.token ?: ""
                showSetPinCode.postValue(true)
                isLoading().postValue(false)
            },
            {
                responseErrorNew.postValue(it)
                isLoading().postValue(false)
            }
        )
    }

    private fun setNewPassword(password: String) {
        isLoading().postValue(true)
        loginModel.setNewPassword(password, {
            // The loading flag stays on here; login switches it off when it finishes.
            login(TenantLoginData(phone, null, password, null))
        }, {
            isLoading().postValue(false)
            responseErrorNew.postValue(it)
        })
    }


    fun registration(registerTenantInfo: RegisterTenantInfo) {
        isLoading().postValue(true)
        loginModel.fullRegister(registerTenantInfo, {
            LocalSettingsHelper.setRegistered(registrationData?.phone, it?.token)
            showSetPinCode.postValue(true)
            // After a successful registration, a later setPassword call takes the forgot-password
            // path.
            this.isForgotPassword = true
            isLoading().postValue(false)
        }, {
            isLoading().postValue(false)
            responseErrorNew.postValue(it)
        })
    }


    private fun login(data: TenantLoginData) {
        loginModel.login(data, {
            LocalSettingsHelper.setRegistered(phone, it?.token)
            showLogin.postValue(true)
            isLoading().postValue(false)
        }, {
            isLoading().postValue(false)
            responseErrorNew.postValue(it)
        })
    }


    private fun checkPassword(password: String?): Boolean {
        // && stops at the first failed check, so later flags are not updated; for example, "abc"
        // posts only wrongSizePassword=true. Because the empty check runs first, password!! is
        // reached only for a non-empty value.
        return !checkEmptyPassword(password) && !checkLengthPassword(password!!) && checkSymbols(
            password
        ) && !checkTheSameNumber(password)
    }

    private fun checkEmptyPassword(password: String?): Boolean {
        if (password.isNullOrEmpty())
            wrongSizePassword.postValue(true)
        return password.isNullOrEmpty()
    }

    fun checkLengthPassword(password: String): Boolean {
        // Posts false as well as true, so a valid length clears the error shown earlier.
        wrongSizePassword.postValue(password.length < 6)
        return password.length < 6
    }

    private fun checkSymbols(password: String): Boolean {
        val pattern =
            "[0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM]".toRegex()
        // find matches a single character, so one Latin letter or digit anywhere is enough; "!!a"
        // passes.
        if (pattern.find(password) != null) {
            wrongSymbols.postValue(false)
        } else {
            wrongSymbols.postValue(true)
        }
        return pattern.find(password) != null
    }

    /**
     * Public wrappers let the screen run the checks on each edit without trying to submit.
     */
    fun passwordSameNumber(password: String) {
        checkTheSameNumber(password)
    }

    fun passwordSymbols(password: String) {
        checkSymbols(password)
    }

    private fun checkTheSameNumber(password: String): Boolean {
        for (i in password.indices) {
            // The index guard keeps password[i + 1] in range. Only identical digits next to each
            // other count: "ab11" gives true, "1a1" gives false.
            if (password[i].isDigit() && i < password.length - 1) {
                if (password[i] == (password[i + 1])) {
                    sameNumber.postValue(true)
                    return true
                }
            }
        }
        sameNumber.postValue(false)
        return false
    }
}
