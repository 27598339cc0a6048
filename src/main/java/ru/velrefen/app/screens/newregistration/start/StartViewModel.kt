/*
 * Runs the startup routing of the registration flow. It checks the app version with the router,
 * resolves which backend instance to use, loads feature toggles and registration settings, then
 * picks a destination and signals it through the LiveData fields the screen observes. Control runs
 * init → startCheckVersion → continueLogin → (checkAvailableRouter) → getInstance → brand or phone
 * lookup → loadToggles → loadRegistrationSettings → openScreen → new or old registration → status
 * check → nextScreen. State is shared through LocalSettingsHelper and the authSettings field, and
 * the router probe runs on a plain thread.
 */
package ru.velrefen.app.screens.newregistration.start

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.core.presentation.viewmodel_operations.CheckVersionViewModelOperations
import ru.velrefen.core.presentation.viewmodel_operations.StartViewModelOperations
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.models_old.CheckVersionResult
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.router.GetRouterInfoUseCase
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.phone.correctPhoneWithoutPlus
import ru.velrefen.utils.isCommonAuth
import ru.velrefen.utils.isMoeAuth

@HiltViewModel
class StartViewModel @Inject constructor(
    private val retrofitManager: RetrofitManager,
    private val getRouterInfoUseCase: GetRouterInfoUseCase,
    private val getTogglesUseCase: GetTogglesUseCase,
    private val configManager: ConfigurationManager,
    oldLoginModelOperations: LoginModelOperations,
    private val loginModelProvider: Provider<LoginModelOperations>
) : BaseViewModel(oldLoginModelOperations), StartViewModelOperations,
    CheckVersionViewModelOperations {

    /**
     * Mutable because getInstanceByBrandName replaces it with a fresh provider instance after
     * storing a new endpoint, so later calls use that instance.
     */
    override var loginModel: LoginModelOperations = loginModelProvider.get()

    /**
     * Navigation signals for the screen; the Boolean ones are only ever posted true.
     */
    val navigateToPinCode = MutableLiveData<Boolean>()
    val navigateToInputPhone = MutableLiveData<Boolean>()
    val navigateToMainScreen = MutableLiveData<Boolean>()
    val navigateToDemonstration = MutableLiveData<Boolean>()
    val navigateToLoginActivity = MutableLiveData<Boolean>()
    val errorFindUser = MutableLiveData<Boolean>()
    /**
     * Carries the token from getStatus, which is an empty string when the response has none.
     */
    val navigateToReregistration = MutableLiveData<String>()
    val onPhoneActivity = MutableLiveData<Boolean>()
    /**
     * Starts empty and is replaced whole by setBundleFromNotification.
     */
    override var notificationBundle: Bundle = Bundle()

    override fun init() {
        startCheckVersion()
    }

    private val _checkVersionResult = MutableLiveData<CheckVersionResult?>()
    val checkVersionResult: LiveData<CheckVersionResult?>
        get() = _checkVersionResult

    override fun startCheckVersion() {
        viewModelScope.launch {
            val response = getRouterInfoUseCase()
            if (response is ResponseResult.Success) {
                val data = response.data
                // Three outcomes: updateRequired true posts the result and stops here, null data
                // shows a generic error, and updateRequired false or null continues the login.
                if (data != null && data.updateRequired == true) {
                    _checkVersionResult.postValue(data)
                } else if (data == null) {
                    iconMessage.postValue(ErrorModelNew())
                } else continueLogin()
            } else if (response is ResponseResult.Error) {
                showResponseError(response.error)
            }
        }
    }

    override fun continueLogin() {
        // Only isMoe builds probe the router endpoints first; every other build resolves the
        // instance directly.
        if (BuildConfigHelper.isMoe()) checkAvailableRouter()
        else getInstance()
    }

    private var authSettings: AuthSettings? = null

    /**
     * Overwrites the stored endpoint, registration and pin code with fixed values that the later
     * isRegistered and pinCode checks read.
     */
    fun focalTestUser() {
        LocalSettingsHelper.endpoint = "https://test-stand.example"
        LocalSettingsHelper.setRegistered("+70000000000", "SlNXWnNRRwUODAsJAiYqOTouK3-H-HN3fDs2Kzc1PSc2N10IAQAGBlw")
        LocalSettingsHelper.pinCode = "1111"
    }

    override fun getInstance() {
        // && binds tighter than ||, so a brand lookup runs when the router context is non-empty
        // and the endpoint lacks "appreview", or when the phone is blank. A phone lookup needs a
        // non-blank phone plus either an empty context or an endpoint containing "appreview".
        if (App.routerContext.isNotEmpty() && !LocalSettingsHelper.endpoint.contains("appreview") ||
            LocalSettingsHelper.userPhone.isBlank()) getInstanceByBrandName()
        else instancesByPhone()
    }

    // Probes the configured router endpoints on a background thread, then resolves the instance
    override fun checkAvailableRouter() {
        val routers = BuildConfig.ROUTER_ENDPOINT.toList()
        // Sets the first router as the default before the thread starts, so the endpoint is set
        // even before any probe answers.
        retrofitManager.routerEndpoint = routers[0]
        Thread {
            // Locks on the view model, so two probe threads started by repeated calls run one
            // after the other.
            synchronized(this) {
                var done = false
                // A router is tried only while no success callback has set done.
                routers.forEach {
                    if (!done) {
                        retrofitManager.routerEndpoint = it
                        loginModel.checkAvailableRouter(
                            {
                                retrofitManager.routerEndpoint = it
                                done = true
                            },
                            {
                                done = false
                            }
                        )
                    }
                }
                // Runs after the loop whatever the probes returned, using whichever endpoint was
                // set last.
                getInstance()
            }
        }.start()
    }

    override fun getInstanceByBrandName() {
        loginModel.getInstancesByBrandName(
            configManager.applicationSettings.routerSettings.apiKey,
            App.routerContext,
            { response ->
                response?.let {
                    // Stores the endpoint only when the response is non-null; toggles are loaded
                    // in both cases.
                    LocalSettingsHelper.endpoint = it
                    loginModel = loginModelProvider.get()
                }
                loadToggles()
            },
            {
                // On failure this skips toggles and settings, so openScreen runs with authSettings
                // still unset and uses its fallback.
                openScreen()
            }
        )
    }

    override fun instancesByPhone() {
        loginModel.getInstancesByPhone(
            correctPhoneWithoutPlus(LocalSettingsHelper.userPhone),
            {
                // Success continues to toggles, and failure falls back to openScreen as in the
                // brand lookup.
                loadToggles()
            },
            {
                openScreen()
            }
        )
    }

    fun loadToggles() {
        viewModelScope.launch {
            val response = getTogglesUseCase()
            if (response is ResponseResult.Success) loadRegistrationSettings()
            else if (response is ResponseResult.Error) {
                val error = response.error
                // Only LICENCE_CHECK_FAILED halts the flow; success and every other error code
                // both continue to the settings.
                if (error.errorCode != "LICENCE_CHECK_FAILED") loadRegistrationSettings()
                else handleError(error)
            }
        }
    }

    override fun loadRegistrationSettings() {
        isLoading(true)
        loginModel.getRegistrationSettings(
            {
                // With null settings nothing navigates and only the loading state is cleared.
                it?.let {
                    authSettings = it
                    // The auth mode is saved only when present, so an earlier stored value stays
                    // otherwise.
                    it.authMode?.let { v -> LocalSettingsHelper.authMode = v }
                    openScreen()
                }
                isLoading(false)
            },
            {
                isLoading(false)
                showIconMessage(it)
            }
        )
    }

    override fun openScreen() {
        authSettings?.let {
            when (it.authMode) {
                // The three NEW_* modes take the new flow; any other mode, including null, takes
                // the old one.
                AuthMode.NEW_WITHOUT_SECOND_FACTOR_AUTH, AuthMode.NEW_WITH_SECOND_FACTOR_AUTH, AuthMode.NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED -> startNewRegistration()
                else -> startOldRegistration()
            }
        } ?: run {
            // Reached when settings were never loaded, so the choice falls back to the auth
            // helpers.
            if (isMoeAuth() || isCommonAuth()) startNewRegistration()
            else startOldRegistration()
        }
    }

    override fun getStatus() {
        loginModel.getStatus(
            LocalSettingsHelper.userPhone ?: "",
            { response ->
                val token = response?.token ?: ""
                // Reregistration takes priority over the pin check; any other success continues to
                // nextScreen.
                if (response?.reregistrationRequired == true) {
                    navigateToReregistration.postValue(token)
                } else {
                    nextScreen()
                }
            },
            {
                // Both status checks report any failure through the same errorFindUser signal.
                errorFindUser.postValue(true)
            }
        )
    }

    /**
     * Any success here goes straight to the main screen, whatever the response holds.
     */
    override fun getStatusOld() {
        loginModel.getStatus(
            LocalSettingsHelper.userPhone ?: "",
            { response ->
                navigateToMainScreen.postValue(true)
            },
            {
                errorFindUser.postValue(true)
            }
        )
    }

    override fun setBundleFromNotification(bundle: Bundle) {
        notificationBundle = bundle
    }

    override fun nextScreen() {
        // A null or empty pin code sends the user to phone input; a stored pin code leads to pin
        // entry.
        if (LocalSettingsHelper.pinCode.isNullOrEmpty()) navigateToInputPhone.postValue(true)
        else navigateToPinCode.postValue(true)
    }

    override fun startNewRegistration() {
        // Registered users are checked with the server first; everyone else starts at phone input.
        if (LocalSettingsHelper.isRegistered) getStatus()
        else onPhoneActivity.postValue(true)
    }

    override fun startOldRegistration() {
        // The old flow needs both a registered flag and a non-empty token; otherwise isJukovka3
        // builds open login and all others open the demonstration.
        if (LocalSettingsHelper.isRegistered && LocalSettingsHelper.authToken.isNotEmpty()) getStatusOld()
        else if (BuildConfigHelper.isJukovka3()) navigateToLoginActivity.postValue(true)
        else navigateToDemonstration.postValue(true)
    }
}
