/*
 * Runs the password login screen: it checks the login (email or phone) and password, builds a
 * TenantLoginData and sends it either through a one-step login or the first step of two-factor
 * login, chosen by the stored auth mode. Results arrive in callbacks and are posted to the
 * LiveData and SingleLiveEvent fields the screen observes: a token on success, a list of second
 * factors to choose from, a single factor to start, validation flags, or a lockout countdown.
 * savePhone must run before the one-step path, because that path reads the lateinit phone.
 */
package ru.velrefen.app.screens.newregistration.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.data.ErrorData
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.data.model.registration.AuthenticationStep
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.ValidateField
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse
import ru.velrefen.helpers.phone.PhoneNumberHelper
import ru.velrefen.helpers.phone.correctPhoneWithPlus

@HiltViewModel
class LoginPasswordViewModel @Inject constructor(
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

    /**
     * Delivers the login token to the screen once per success; a null response on the one-step
     * path posts null.
     */
    val token = SingleLiveEvent<String>()
    val validateState = MutableLiveData<ValidateField>()
    /**
     * Remaining lockout seconds, posted once per second down to 0.
     */
    val countNextEnterPassword = MutableLiveData<Long>()
    /**
     * An empty list means second-factor setup is required; a non-empty list holds the factors the
     * user can choose between.
     */
    val showSecondFactorChooser = MutableLiveData<List<SecondFactorAuthType>>()
    val secondFactorAuth = SingleLiveEvent<SecondFactorAuthResponse>()

    private val resource = App.context.resources
    private lateinit var phone: String
    /**
     * Read once when the view model is built, so later changes to the setting do not affect this
     * instance.
     */
    private val authMode = LocalSettingsHelper.authMode
    /**
     * Kept so that a new lockout cancels the running countdown instead of starting a second one.
     */
    private var countdownJob: Job? = null
    /**
     * Set to true only when the single required factor is TOTP; nothing here resets it to false.
     */
    var totpFactorEnabled: Boolean = false

    fun savePhone(phone: String) {
        // Normalized number that the one-step login saves along with the token.
        this.phone = PhoneNumberHelper.getPhoneNumber(phone)
    }

    /**
     * Example: login "" and password "x" posts ValidateField(true, false, true); a non-empty login
     * that is neither an email nor a phone posts ValidateField(false, false, false) and sends
     * nothing.
     */
    fun validate(login: String, password: String) {
        if (login.isEmpty() || password.isEmpty()) {
            validateState.postValue(ValidateField(login.isEmpty(), password.isEmpty(), true))
        } else if (isEmail(login) || isValidMobile(login)) {
            getLoginData(login, password)
        } else {
            validateState.postValue(ValidateField(false, false, false))
        }
    }

    private fun getLoginData(login: String, password: String) {
        // An email login fills the second argument and a phone login fills the first after
        // correctPhoneWithPlus; the password is always third.
        val data = if (isEmail(login)) TenantLoginData(
            null,
            login,
            password,
            null
        ) else TenantLoginData(
            correctPhoneWithPlus(login),
            null,
            password,
            null
        )
        if (authMode == AuthMode.NEW_WITHOUT_SECOND_FACTOR_AUTH) {
            login(data)
        } else {
            login2FaFirstStep(data)
        }
    }

    private fun login2FaFirstStep(data: TenantLoginData) {
        isLoading().postValue(true)
        // Marks the user as not registered before the attempt; only a SUCCESS result calls
        // setRegistered again.
        LocalSettingsHelper.setNoRegistered()

        loginModel.login2FaFirst(
            data,
            { response ->
                isLoading().postValue(false)
                // A null response or any other step leads to the else branch, so only the loading
                // flag is cleared.
                when (response?.result) {
                    AuthenticationStep.SUCCESS -> {
                        LocalSettingsHelper.setRegistered(data.phone, response.legacyToken)
                        token.postValue(response.legacyToken)
                    }

                    AuthenticationStep.SECOND_FACTOR_AUTH_SETUP_REQUIRED -> showSecondFactorChooser.postValue(emptyList())

                    AuthenticationStep.SECOND_FACTOR_AUTH_REQUIRED -> {
                        // With exactly one factor, second-factor auth starts directly; with
                        // several (or none), the list goes to the chooser.
                        if (response.factors.size == 1) {
                            secondFactorAuth.postValue(SecondFactorAuthResponse(response.factors[0], true))
                            if (response.factors.contains(SecondFactorAuthType.TOTP)) {
                                totpFactorEnabled = true
                            }
                        } else {
                            showSecondFactorChooser.postValue(response.factors)
                        }
                    }

                    else -> {}
                }
            },
            { error ->
                isLoading().postValue(false)
                when (error.errorCode) {
                    // too many attempts: wait before the next one
                    "TRC112" -> {
                        // On this path the error data is JSON text; if it is missing or
                        // ErrorData.parseOrNull returns null, no countdown starts.
                        val errorDataJson = error.data

                        errorDataJson?.let {
                            val errorData = ErrorData.parseOrNull(errorDataJson)
                            errorData?.let { data ->
                                countNextEnterPassword(data.seconds)
                            }
                        }
                    }

                    // wrong login or password
                    "TRC114" -> {
                        val titleError =
                            resource.getString(R.string.error_message_wrong_login_or_password)
                        val titleErrorMessage = resource.getString(R.string.wrong_password)
                        showIconMessage(titleError, titleErrorMessage)
                    }

                    else -> {
                        showResponseError(error)
                    }
                }
            }
        )
    }

    private fun login(data: TenantLoginData) {
        isLoading().postValue(true)

        // Unlike the two-factor path, success saves the phone from savePhone, not a value from the
        // login data.
        loginModel.login(data,
            listener = { response ->
                LocalSettingsHelper.setRegistered(phone, response?.token)
                this.token.postValue(response?.token)
                isLoading().postValue(false)
            },
            onErrorListener = { error ->
                isLoading().postValue(false)
                when (error.errorCode) {
                    // too many attempts: wait before the next one
                    "TRC112" -> {
                        // On this path the data must already be an ErrorData object; any other
                        // type gives null, so no countdown starts.
                        val errorData = error.data as? ErrorData
                        errorData?.let { data ->
                            countNextEnterPassword(data.seconds)
                        }
                    }

                    // wrong login or password
                    "TRC114" -> {
                        val titleError =
                            resource.getString(R.string.error_message_wrong_login_or_password)
                        val titleErrorMessage = resource.getString(R.string.wrong_password)
                        showIconMessage(titleError, titleErrorMessage)
                    }

                    else -> {
                        showResponseError(error)
                    }
                }
            })
    }

    private fun countNextEnterPassword(seconds: Int) {
        // Stops any earlier countdown so that two loops cannot post to the same LiveData.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Example: seconds = 3 posts 2, 1 and 0 at one-second steps, and the starting 3 is
            // never posted; seconds <= 0 posts nothing.
            var remaining = seconds.toLong()
            while (remaining > 0) {
                delay(1000)
                remaining--
                countNextEnterPassword.postValue(remaining)
            }
            // Clears the reference once the loop ends; viewModelScope also cancels the loop when
            // the view model is cleared.
            countdownJob = null
        }
    }

    /**
     * Both checks use Android's Patterns and require the whole string to match.
     */
    private fun isEmail(target: String) = android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()

    private fun isValidMobile(phone: String): Boolean {
        return android.util.Patterns.PHONE.matcher(phone).matches()
    }

}
