/*
 * Drives phone registration and an ESIA sign-in path, calling LoginModelOperations with callbacks
 * and reporting results through observable fields. At construction it loads settings, which set
 * authSettings, instanceUrl and the ESIA link. sendPhone looks up instances by phone; it fetches
 * settings first when they are missing, then either opens login or, on certain errors, checks
 * whether registration is open. esiaAuth sends a code: a 404 reply carries user data as JSON,
 * while the listener callbacks choose between starting main and continuing registration.
 */
package ru.velrefen.app.screens.newregistration.phone

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.EsiaAuth
import ru.velrefen.domain.models_old.EsiaStatus
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.helpers.phone.correctPhoneWithoutPlus
import ru.velrefen.utils.isMoeAuth

@HiltViewModel
class PhoneViewModel @Inject constructor(
        private val configManager: ConfigurationManager,
        loginModel: LoginModelOperations
) : BaseViewModel(loginModel), LoginModelOperations.OnEsiaAuthListener {

    /**
     * Both stay null until saveEsiaInformation runs, and until then the getters below return an
     * empty string.
     */
    private var esiaUrlValue: String? = null
    private var esiaRedirectUrlValue: String? = null
    val esiaUrl: String get() = esiaUrlValue ?: ""
    val esiaRedirectUrl: String get() = esiaRedirectUrlValue ?: ""

    val showLoginActivity = SingleLiveEvent<Boolean>()
    val enabledButton = MutableLiveData<Boolean>()
    val showRegistrationDisabled = SingleLiveEvent<String>()
    val showAisRegistration = SingleLiveEvent<String>()
    val startMain = SingleLiveEvent<Boolean>()
    val showEsiaFirst = SingleLiveEvent<RegistrationData>()
    val showEsiaSecond = SingleLiveEvent<RegistrationData>()
    val errorPhone = MutableLiveData<Boolean>()

    private val showAdditionViesData = MutableLiveData<Boolean>()
    val showAdditionVies: LiveData<Boolean> get() = showAdditionViesData
    private val showMainViesData = MutableLiveData<Boolean>()
    val showMainVies: LiveData<Boolean> get() = showMainViesData
    private val showTermsUseData = MutableLiveData<String>()
    val showTermsUse: LiveData<String> get() = showTermsUseData

    /**
     * Stays null until a settings load succeeds. instancesByPhone checks it to decide whether to
     * fetch settings first, and a not-found error leads anywhere only once it is set.
     */
    private var authSettings: AuthSettings? = null
    private val registrationData = RegistrationData()
    /**
     * Set only by loadRegistrationSettings; textAuthEsia sends an empty string while it is null.
     */
    private var instanceUrl: String? = null

    /**
     * The settings load starts here, so it may still be running, or may have failed, when
     * sendPhone is first called.
     */
    init {
        getRegistrationData()
        if (isMoeAuth()) {
            showAdditionViesData.postValue(true)
        } else {
            showMainViesData.postValue(true)
        }
    }

    //********LOGIC********

    fun sendPhone(phone: String) {
        // The length check counts every character of the string as passed, including any plus sign
        // or separators; a short number posts errorPhone and makes no network call.
        if (phone.length < 12) {
            errorPhone.postValue(true)
        } else {
            isLoading().postValue(true)
            registrationData.phone = phone
            instancesByPhone()
        }
    }

    private fun instancesByPhone() {
        // On success with authSettings still null, reloadRegistrationSettings runs and calls back
        // into this method once settings arrive, so the lookup repeats; with settings present,
        // findUser runs.
        loginModel.getInstancesByPhone(correctPhoneWithoutPlus(registrationData.phone!!), {
            if (authSettings == null)
                reloadRegistrationSettings()
            else
                findUser()
        }, { loginError ->
            isLoading().postValue(false)
            checkRegistrationError(loginError!!)
        })
    }

    fun checkEnabledSendButton(checkedPersonalData: Boolean, phone: String) {
        // Example: a 15-character phone with the box ticked still posts false; the phone must be
        // at least 16 characters and the box must be ticked.
        if (phone.length >= 16 && checkedPersonalData) {
            enabledButton.postValue(true)
        } else {
            enabledButton.postValue(false)
        }
    }

    private fun checkRegistrationError(e: ErrorModelNew) {
        isLoading().postValue(false)
        // Codes 404 and TRC434 go to the registration check instead of an error message. If
        // authSettings is null at that point, nothing more is shown.
        if (e.errorCode == "404" || e.errorCode == "TRC434") authSettings?.let { checkRegistrationSettings(it) }
        else showIconMessage(e)
    }

    private fun findUser() {
        // Success always leads to the login screen; failures take the same error routing as the
        // instance lookup.
        loginModel.getStatus(registrationData.phone, {
            checkVerified()
            isLoading().postValue(false)
        }) { e ->
            checkRegistrationError(e!!)
        }
    }

    private fun checkVerified() {
        isLoading().postValue(false)
        showLoginActivity.postValue(true)
    }

    private fun getRegistrationData() {
        isLoading().postValue(true)
        // With an empty router context no settings are requested and loading ends at once, leaving
        // authSettings null for sendPhone to reload.
        if (TextUtils.isEmpty(App.routerContext)) isLoading().postValue(false)
        else loadRegistrationSettings()
    }

    private fun loadRegistrationSettings() {
        isLoading(true)
        val routerApiKey = configManager.applicationSettings.routerSettings.apiKey
        // A non-null reply sets instanceUrl. Without an ESIA gateway URL the settings are fetched
        // again through getRegistrationSettings; otherwise the ESIA link is built from this reply.
        loginModel.getRouterRegistrationSettings(routerApiKey, App.routerContext, { authSettings ->
            if (authSettings != null) {
                instanceUrl = authSettings.url
                this.authSettings = authSettings
                if (authSettings.esiaGatewayUrl.isNullOrBlank()) getRegistrationSettings()
                else saveEsiaInformation(authSettings)
                // termsOfUseUrl is force-unwrapped, so a reply without it throws here.
                showTermsUseData.postValue(authSettings.termsOfUseUrl!!)
            }
            isLoading(false)
        }, { e ->
            isLoading(false)
            showIconMessage(e)
        })
    }

    private fun getRegistrationSettings() {
        isLoading(true)
        // Unlike the router load, this path leaves instanceUrl as it was.
        loginModel.getRegistrationSettings({ authSettings ->
            isLoading().postValue(false)
            if (authSettings != null) {
                this.authSettings = authSettings
                saveEsiaInformation(authSettings)
                showTermsUseData.postValue(authSettings.termsOfUseUrl!!)
            }
        }, { e ->
            isLoading().postValue(false)
            showIconMessage(e)
        })
    }

    private fun reloadRegistrationSettings() {
        isLoading().postValue(true)
        // Same handling as getRegistrationSettings, except that the phone lookup resumes
        // afterwards.
        loginModel.getRegistrationSettings({ authSettings ->
            isLoading().postValue(false)
            if (authSettings != null) {
                this.authSettings = authSettings
                saveEsiaInformation(authSettings)
                showTermsUseData.postValue(authSettings.termsOfUseUrl!!)
            }
            // Runs only when the settings come back; a null result ends the lookup here.
            if (authSettings != null) instancesByPhone()
        }, { e ->
            isLoading().postValue(false)
            showIconMessage(e)
        })
    }

    private fun saveEsiaInformation(settings: AuthSettings) {
        // Values are appended as they are, and a null field becomes the text null. For example,
        // gateway G, client C and redirect R give
        // G?client_id=C&redirect_uri=R&response_type=code&scope=openid%20profile&force_esia=true.
        esiaUrlValue = settings.esiaGatewayUrl +
                "?client_id=" + settings.clientId +
                "&redirect_uri=" + settings.esiaRedirectUrl +
                "&response_type=code&scope=openid%20profile&force_esia=true"
        esiaRedirectUrlValue = settings.esiaRedirectUrl
    }

    private fun checkRegistrationSettings(authSettings: AuthSettings) {
        // Only an explicit true opens registration. False or null shows the notice message
        // instead, and that message is force-unwrapped.
        if (authSettings.isClientRegistrationEnable == true) {
            getInstanceByBrandName()
        } else {
            isLoading().postValue(false)
            showRegistrationDisabled.postValue(authSettings.noticeMessage!!)
        }
    }

    private fun getInstanceByBrandName() {
        val routerApiKey = configManager.applicationSettings.routerSettings.apiKey
        // On success the phone entered earlier goes to showAisRegistration. Errors go to
        // responseErrorNew rather than showIconMessage.
        loginModel.getInstancesByBrandName(routerApiKey, App.routerContext, {
            isLoading().postValue(false)
            showAisRegistration.postValue(registrationData.phone)
        }, { e ->
            responseErrorNew.postValue(e)
            isLoading().postValue(false)
        })
    }

    //********ESIA AUTH********

    fun esiaAuth(code: String, redirectUrl: String) {
        isLoading().postValue(true)
        textAuthEsia(code, redirectUrl)
    }

    private fun textAuthEsia(code: String, redirectUrl: String) {
        // This object is passed as the listener, so token results arrive in onFinderToken or
        // onNotFinderToken. The lambda handles only errors, and a 404 is the route into
        // registration.
        loginModel.esiaAuth(instanceUrl ?: "", code, redirectUrl, this, { responseError ->
            if (responseError.errorCode == "404") {
                parseEsiaData(responseError)
                isLoading().postValue(false)
            } else {
                isLoading().postValue(false)
                showIconMessage(responseError)
            }
        })
    }

    private fun parseEsiaData(responseError: ErrorModelNew) {
        val esiaData = responseError.errorMessage
        // Gson maps the JSON held in errorMessage onto RegisterTenantInfo. The parsed phone
        // replaces the one typed earlier.
        val info: RegisterTenantInfo = Gson().fromJson(esiaData, RegisterTenantInfo::class.java)
        registrationData.firstName = info.firstName
        registrationData.middleName = info.middleName
        registrationData.lastName = info.lastName
        registrationData.email = info.email
        registrationData.phone = info.phone
        registrationData.esiaId = info.esiaId
        switchRegistration()
    }

    private fun switchRegistration() {
        // Phone takes precedence: with both set, only showEsiaFirst fires, and with neither set,
        // nothing is posted.
        if (!registrationData.phone.isNullOrEmpty()) {
            showEsiaFirst.postValue(registrationData)
        } else if (!registrationData.email.isNullOrEmpty()) {
            showEsiaSecond.postValue(registrationData)
        }
    }

    //********ESIA CALLBACK********

    override fun onFinderToken(esiaAuth: EsiaAuth?) {
        // The phone is taken from the ESIA data here and becomes empty when that data or its phone
        // is absent.
        registrationData.phone = esiaAuth?.esiaData?.phone ?: ""
        // Only the TENANT_LOGGED_IN status stores the token and starts main. Any other status, or
        // a null result, records the registration and opens the first ESIA registration step.
        if (esiaAuth != null && esiaAuth.status == EsiaStatus.TENANT_LOGGED_IN.value) {
            LocalSettingsHelper.authToken = esiaAuth.token
            LocalSettingsHelper.setRegistered(registrationData.phone, esiaAuth.token)
            startMain.postValue(true)
        } else {
            LocalSettingsHelper.setRegistered(registrationData.phone, esiaAuth?.token)
            showEsiaFirst.postValue(registrationData)
        }
        isLoading().postValue(false)
    }

    /**
     * Only ends loading; no other signal is posted.
     */
    override fun onNotFinderToken() { isLoading().postValue(false) }

}
