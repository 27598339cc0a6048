/*
 * Drives the phone step of registration. It validates the number, stores it in the shared
 * RegistrationData, and asks loginModel for instances by phone and then for the user status,
 * ending in a login event. setRegistrationData must run before sendPhone or findUser, because
 * registrationData is lateinit. When checkRegistrationError gets code "404", it fetches router
 * registration settings. It then either posts the notice text or, after an instance lookup by
 * brand name, posts the registration data for the next step.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager

@HiltViewModel
class PhoneViewModel @Inject constructor(
    private val configManager: ConfigurationManager,
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    private lateinit var registrationData: RegistrationData

    val successInstanceLoaded = MutableLiveData<Boolean>()
    var registrationResponseError = MutableLiveData<ErrorModelNew>()

    val showLoginActivity = SingleLiveEvent<Boolean>()
    val enabledButton = MutableLiveData<Boolean>()
    val showRegistrationEnabled = SingleLiveEvent<String>()
    val showAisRegistration = SingleLiveEvent<RegistrationData>()
    val errorPhone = MutableLiveData<Boolean>()

    fun initView() {
        enabledButton.postValue(false)
    }

    fun setRegistrationData(registrationData: RegistrationData?) {
        // A null argument gets a fresh RegistrationData, so later steps always have an object to
        // write into.
        this.registrationData = registrationData ?: RegistrationData()
    }

    fun sendPhone(phone: String) {
        // Under 12 characters this only flags errorPhone: no request is made and registrationData
        // keeps its previous phone.
        if (phone.length < 12) {
            errorPhone.postValue(true)
            return
        }

        registrationData.phone = phone

        isLoading().postValue(true)
        // Only success of this lookup leads on to findUser; a failure clears loading and shows the
        // error as an icon message.
        loginModel.getInstancesByPhone(registrationData.phone!!,
            {
                findUser()
            },
            { error ->
                isLoading().postValue(false)
                showIconMessage(error!!)
            })
    }

    fun checkEnabledSendButton(checkedPersonalData: Boolean, phone: String) {
        // The button is enabled only with at least 16 characters and the personal-data box
        // checked; for example, 15 characters with the box checked still posts false.
        if (phone.length >= 16 && checkedPersonalData) {
            enabledButton.postValue(true)
        } else {
            enabledButton.postValue(false)
        }
    }

    fun checkRegistrationError(error: ErrorModelNew) {
        isLoading().postValue(false)
        // Only code "404" leads into the registration-settings path; any other error is shown as
        // an icon message.
        if ("404" == error.errorCode) {
            getRegistrationSettings()
        } else {
            showIconMessage(error)
        }
    }

    fun findUser() {
        loginModel.getStatus(registrationData.phone,
            {
                checkVerified()
            },
            { error ->
                isLoading().postValue(false)
                responseErrorNew.postValue(error)
            }
        )
    }

    private fun checkVerified() {
        isLoading().postValue(false)
        showLoginActivity.postValue(true)
    }

    private fun getRegistrationSettings() {
        isLoading().postValue(true)

        val routerContext = App.routerContext
        // With an empty router context, no settings request is made.
        if (!TextUtils.isEmpty(routerContext)) {
            val apiKey = configManager.applicationSettings.routerSettings.apiKey
            // A non-null settings result continues to checkRegistrationSettings; a null result is
            // ignored.
            loginModel.getRouterRegistrationSettings(apiKey, routerContext,
                { authSettings ->
                    if (authSettings != null)
                        checkRegistrationSettings(authSettings)
                },
                { error ->
                    isLoading().postValue(false)
                    responseErrorNew.postValue(error)
                }
            )
        }
    }

    private fun checkRegistrationSettings(authSettings: AuthSettings) {
        // isClientRegistrationEnable and noticeMessage must be non-null here, or the !! throws;
        // when registration is disabled, the notice text is posted and no instance lookup follows.
        if (!authSettings.isClientRegistrationEnable!!) {
            isLoading().postValue(false)
            showRegistrationEnabled.postValue(authSettings.noticeMessage!!)
        } else {
            getInstanceByBrandName()
        }
    }

    private fun getInstanceByBrandName() {
        val apiKey = configManager.applicationSettings.routerSettings.apiKey
        val routerContext = App.routerContext

        loginModel.getInstancesByBrandName(apiKey, routerContext,
            {
                isLoading().postValue(false)
                // Loading ends and the same registrationData, now holding the phone, goes to
                // showAisRegistration.
                showAisRegistration.postValue(registrationData)
            },
            { error ->
                responseErrorNew.postValue(error)
                isLoading().postValue(false)
            })
    }
}
