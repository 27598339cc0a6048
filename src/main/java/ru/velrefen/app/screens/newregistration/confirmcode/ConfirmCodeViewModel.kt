/*
 * Drives a code-confirmation screen: it sends a one-time code to the phone from the saved-state
 * registration data, checks what the user enters, and posts one navigation event on success. The
 * first initView starts a coroutine that loads auth settings, picks the confirmation type from the
 * user action event, publishes it and sends the code. Send results feed the timer or error
 * LiveData, and check results feed errorCode, responseErrorNew or successCode. authSettings is
 * assigned only in that coroutine, so the public resend and the non-forgot-password success path
 * must not run before it finishes.
 */
package ru.velrefen.app.screens.newregistration.confirmcode

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.request.ResetPasswordRequest
import ru.velrefen.domain.models_old.response.PasswordResetStep
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.registration.CodeConfirmationChooser
import ru.velrefen.domain.usecase.registration.CodeConfirmationChooserImpl
import javax.inject.Inject

@HiltViewModel
class ConfirmCodeViewModel @Inject constructor(
    loginModel: LoginModelOperations, savedStateHandle: SavedStateHandle,
    private val configManager: ConfigurationManager
) : BaseViewModel(loginModel), LifecycleObserver {

    /**
     * Keys for reading this ViewModel's arguments from SavedStateHandle.
     */
    companion object {
        const val REGISTRATION_DATA = "REGISTRATION_DATA"
        const val USER_ACTION_EVENT = "USER_ACTION_EVENT"
        const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
        const val ESIA_REGISTRATION = "ESIA_REGISTRATION"
    }

    /**
     * Reading this before loadRegistrationSettingsAndSendCode assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authSettings: AuthSettings
    /**
     * Becomes true only after a send succeeds, so a later initView does not reload settings or
     * send again, while a failed first send lets the next initView retry.
     */
    private var isInitialAlreadySendConfirmCode = false

    private val codeConfirmationChooser: CodeConfirmationChooser = CodeConfirmationChooserImpl

    /**
     * Both of these arguments are required: a missing key makes the !! throw while the ViewModel
     * is being built.
     */
    private val regDataParam: RegistrationData = savedStateHandle[REGISTRATION_DATA]!!
    private val uaEventParam: UserActionEvent = savedStateHandle[USER_ACTION_EVENT]!!
    /**
     * The two flag arguments are optional and default to false.
     */
    val isForgotPassParam: Boolean = savedStateHandle[FORGOT_PASSWORD] ?: false
    private val isEsiaRegistrationParam: Boolean = savedStateHandle[ESIA_REGISTRATION] ?: false

    /**
     * The button and message states are posted on every call, even when no new code is sent.
     */
    fun initView() {
        if (!isInitialAlreadySendConfirmCode)
            loadRegistrationSettingsAndSendCode()

        enabledRepeatButton.postValue(false)
        messageVisibility.postValue(View.INVISIBLE)
    }

    val enabledRepeatButton = MutableLiveData<Boolean>()
    fun setEnabledRepeatButton(isEnabled: Boolean) = enabledRepeatButton.postValue(isEnabled)

    val messageVisibility = MutableLiveData<Int>()
    fun setVisibilityMesRepeat(visibility: Int) = messageVisibility.postValue(visibility)

    val timerStart = MutableLiveData<Int>()
    val errorCode = MutableLiveData<Boolean>()

    /**
     * Recomputes the type from the stored authSettings, so it may only be called after the initial
     * load has assigned them.
     */
    fun sendConfirmationCode() = sendConfirmationCode(chooseConfirmationType(authSettings))

    private fun sendConfirmationCode(confirmationType: CodeConfirmationType) {

        // Password reset uses its own request, which carries only the phone, so confirmationType
        // is ignored on this branch.
        if (uaEventParam.eventType == UAEventType.RESET_PASSWORD)
            loginModel.sendResetPasswordCode(
                ResetPasswordRequest(regDataParam.phone!!),
                {
                    // With a null response this posts null to timerStart instead of a number of
                    // seconds.
                    timerStart.postValue(it?.secondsToNextCode)
                    isInitialAlreadySendConfirmCode = true
                },
                {
                    // No timer starts on a failed send, so the repeat button is enabled again here.
                    enabledRepeatButton.postValue(true)
                    responseErrorNew.postValue(it)
                })
        else
            loginModel.sendConfirmationCode(
                regDataParam.phone!!, confirmationType, uaEventParam,
                {
                    timerStart.postValue(it?.secondsToNextCode)
                    isInitialAlreadySendConfirmCode = true
                },
                {
                    // No timer starts on a failed send, so the repeat button is enabled again here.
                    enabledRepeatButton.postValue(true)
                    responseErrorNew.postValue(it)
                })
    }

    /**
     * Loading is cleared here only in the error callbacks, and success hands over to successCode.
     */
    fun checkConfirmCode(code: String) {

        isLoading(true)
        if (uaEventParam.eventType == UAEventType.RESET_PASSWORD)
            loginModel.checkResetPasswordCode(
                ResetPasswordRequest(code),
                { successCode(it?.result) },
                {
                    // Only error codes "400" and "UNKNOWN" count as a wrong code shown by
                    // errorCode. A null error or any other code, for example "500", goes to the
                    // generic responseErrorNew.
                    if (it != null && listOf(
                            "400",
                            "UNKNOWN"
                        ).contains(it.errorCode)
                    ) errorCode.postValue(true) else responseErrorNew.postValue(it)
                    isLoading(false)
                })
        else
            loginModel.checkConfirmationCode(

                code, uaEventParam,
                { successCode() },
                {
                    if (it != null && listOf(
                            "400",
                            "UNKNOWN"
                        ).contains(it.errorCode)
                    ) errorCode.postValue(true) else responseErrorNew.postValue(it)
                    isLoading(false)
                }
            )
    }

    private fun loadRegistrationSettingsAndSendCode() {
        isLoading(true)
        // authSettings is assigned before the send, so a later resend can use it. A null result
        // from getAuthSettings makes the !! throw inside the coroutine.
        viewModelScope.launch {
            authSettings = configManager.getAuthSettings(
                getAuthSettingsListener = null,
                onErrorListener = null
            )!!

            val type = chooseConfirmationType(authSettings)
            // The chosen type is published before the send so the screen can describe where the
            // code goes.
            confirmCodeDesc.postValue(type)
            sendConfirmationCode(type)
            isLoading(false)
        }
    }

    val confirmCodeDesc = MutableLiveData<CodeConfirmationType>()

    /**
     * The when covers every UAEventType without an else, and UNKNOWN reuses the registration
     * rules.
     */
    private fun chooseConfirmationType(regSettings: AuthSettings): CodeConfirmationType {
        return when (uaEventParam.eventType) {
            UAEventType.REGISTRATION ->
                codeConfirmationChooser.chooseConfirmationTypeForRegistration(regSettings)
            UAEventType.AUTHORIZATION ->
                codeConfirmationChooser.chooseConfirmationTypeForAuthorization(regSettings)
            UAEventType.RESET_PHONE ->
                codeConfirmationChooser.chooseConfirmationTypeForResetPhone(regSettings)
            UAEventType.RESET_PASSWORD ->
                codeConfirmationChooser.chooseConfirmationTypeForResetPassword(regSettings)
            UAEventType.UNKNOWN ->
                codeConfirmationChooser.chooseConfirmationTypeForRegistration(regSettings)
        }
    }

    /**
     * One-shot navigation events that all carry the same regDataParam. successCode posts at most
     * one of them per successful check.
     */
    val showFullRegistration = SingleLiveEvent<RegistrationData>()
    val showQrOrPersonalAccountRegistration = SingleLiveEvent<RegistrationData>()
    val showEsiaRegistration = SingleLiveEvent<RegistrationData>()
    val showAddressesRegistration = SingleLiveEvent<RegistrationData>()
    val showNewPassword = SingleLiveEvent<RegistrationData>()
    val checkLs = SingleLiveEvent<RegistrationData>()

    /**
     * passwordResetStep is non-null only when the reset-password check passes it; the general
     * check calls this with the default null.
     */
    private fun successCode(passwordResetStep: PasswordResetStep? = null) {

        // The toggle is read again on every successful check, not cached.
        val toggle = LocalSettingsHelper.getToggleEnabled(ToggleType.AUTH_COMMON)

        // In forgot-password mode only the two listed steps navigate. Any other step, including
        // null from the non-reset check, posts nothing.
        if (isForgotPassParam)
            when (passwordResetStep) {
                PasswordResetStep.LS_SUM_CHECK_REQUIRED -> checkLs.postValue(regDataParam)
                PasswordResetStep.READY_TO_RESET -> showNewPassword.postValue(regDataParam)
                else -> {
                }
            }
        else
            when {
                // Branches are tried in order: address restriction wins over ESIA, and ESIA wins
                // over the toggle.
                authSettings.isRegistrationRestrictedByAddresses ->
                    showAddressesRegistration.postValue(regDataParam)
                isEsiaRegistrationParam -> showEsiaRegistration.postValue(regDataParam)
                // With the toggle on, accountSystemEnable of null or false goes to full
                // registration and true goes to QR or personal account. With the toggle off it is
                // always QR or personal account.
                toggle -> if (

                    (authSettings.accountSystemEnable == false ||
                            authSettings.accountSystemEnable == null
                            )
                )
                    showFullRegistration.postValue(regDataParam)
                else
                    showQrOrPersonalAccountRegistration.postValue(regDataParam)
                else -> showQrOrPersonalAccountRegistration.postValue(regDataParam)
            }
    }
}
