/*
 * Backs the second-factor authentication settings screen: it loads the current user, then that
 * user's second factors, and turns screen events into state changes and server calls through Orbit
 * intents. Loading runs init, then getUserInfo, then getSecondFactors. Removing a factor or
 * cancelling an email change re-runs part of that chain, so the screen reloads. The cached user
 * links the email actions to the last successful profile load: until it is set, cancelling or
 * resending an email does nothing. Every state change in this class is handed to a transformer
 * object passed to intent.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.User
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.usecase.user.CancelUpdateEmailUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.domain.usecase.user.UpdateEmailUseCase

/**
 * Hilt supplies the use cases, the login model and the SavedStateHandle. The base class fixes the
 * event type that onEvent handles, and ContainerHost exposes the Orbit state and side-effect
 * streams.
 */
@HiltViewModel
class SecondFactorAuthSettingsViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val cancelUpdateEmailUseCase: CancelUpdateEmailUseCase,
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<SecondFactorAuthSettingsScreenEvent>(),
    ContainerHost<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore a saved state when one exists; otherwise the
     * screen starts from the default SecondFactorAuthSettingsState.
     */
    override val container = container<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>(
        initialState = SecondFactorAuthSettingsState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Assigned only when getUserInfo succeeds. cancelEmailChanging, resendEmail and the
     * factor-load success path read its newNotConfirmedEmail. It is internal rather than private,
     * so other code in the same module can read or set it.
     */
    internal var cachedUser: User? = null

    /**
     * Loading starts only when the screen calls this; the constructor does not. Each call launches
     * a new load, so two calls fetch the user twice.
     */
    fun init() {
        viewModelScope.launch {
            getUserInfo()
        }
    }

    /**
     * Routes each screen event to one handler and unpacks the event's payload. OnBindFactor passes
     * two values: the factor and the caller's callback for the bind result.
     */
    override fun onEvent(event: SecondFactorAuthSettingsScreenEvent) {
        when (event) {
            is SecondFactorAuthSettingsScreenEvent.OnBackPressed -> onBackPressed()
            is SecondFactorAuthSettingsScreenEvent.OnEditEmailClick -> onEditEmailClick(event.email)
            is SecondFactorAuthSettingsScreenEvent.OnEditPhoneNumberClick -> onEditPhoneNumberClick(event.phoneNumber)
            is SecondFactorAuthSettingsScreenEvent.OnEnableEmailFactorClick -> onEnableEmailFactorClick(event.factor)
            is SecondFactorAuthSettingsScreenEvent.OnEnablePhoneFactorClick -> onEnablePhoneFactorClick()
            is SecondFactorAuthSettingsScreenEvent.OnEnableTotpFactorClick -> onEnableTotpFactorClick(event.totpKey)
            is SecondFactorAuthSettingsScreenEvent.OnHideDeleteFactorDialog -> hideDeleteFactorDialog()
            is SecondFactorAuthSettingsScreenEvent.OnHideEditPersonalDataDialog -> hideEditPersonalDataDialog()
            is SecondFactorAuthSettingsScreenEvent.OnHideResendEmailDialog -> hideResendEmailDialog()
            is SecondFactorAuthSettingsScreenEvent.OnDeleteFactor -> onDeleteFactor(event.factor)
            is SecondFactorAuthSettingsScreenEvent.OnEditPersonalData -> onEditPersonalData(event.factor)
            is SecondFactorAuthSettingsScreenEvent.OnCancelEmailChanging -> cancelEmailChanging()
            is SecondFactorAuthSettingsScreenEvent.OnResendEmailClicked -> resendEmail()
            is SecondFactorAuthSettingsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is SecondFactorAuthSettingsScreenEvent.OnBindFactor -> bindFactor(
                event.factor,
                event.onSuccessCode,
            )
            is SecondFactorAuthSettingsScreenEvent.OnGetSecondFactors -> getSecondFactors()
            is SecondFactorAuthSettingsScreenEvent.OnRemoveFactor -> removeFactor(event.factor)
        }
    }

    private fun onBackPressed() {
        intent(transformer = SecondFactorAuthSettingsViewModelOnBackPressedClosure())
    }

    private fun onEditEmailClick(email: String) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEditEmailClickClosure(email))
    }

    private fun onEditPhoneNumberClick(phoneNumber: String) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEditPhoneNumberClickClosure(phoneNumber))
    }

    private fun onEnableEmailFactorClick(factor: SecondFactorAuthType) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEnableEmailFactorClickClosure(factor))
    }

    private fun onEnablePhoneFactorClick() {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEnablePhoneFactorClickClosure())
    }

    private fun onEnableTotpFactorClick(totpKey: String?) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEnableTotpFactorClickClosure(totpKey))
    }

    /**
     * Acts only when a user is cached and has a pending unconfirmed email; otherwise the event is
     * ignored with no feedback. An empty string passes this check, unlike in
     * setNotConfirmedEmailMessage.
     */
    private fun cancelEmailChanging() {
        cachedUser?.newNotConfirmedEmail?.let { newEmail ->
            viewModelScope.launch {
                // On success the whole profile is reloaded through getUserInfo. That refreshes
                // cachedUser and then the factor list, so the pending-email message is recomputed
                // from the server's answer.
                when (val result = cancelUpdateEmailUseCase.invoke(newEmail)) {
                    is ResponseResult.Success -> getUserInfo()
                    is ResponseResult.Error -> showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Uses the same guard as cancelEmailChanging: with no cached user or no pending email, nothing
     * is sent.
     */
    private fun resendEmail() {
        cachedUser?.newNotConfirmedEmail?.let { newEmail ->
            viewModelScope.launch {
                // Re-submits the same pending address to the update use case. On success the
                // intent receives that address; a failure goes to the shared error dialog.
                when (val result = updateEmailUseCase.invoke(newEmail)) {
                    is ResponseResult.Success ->
                        intent(transformer = SecondFactorAuthSettingsViewModelResendEmailClosure1x1(newEmail))
                    is ResponseResult.Error -> showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Suspends until the profile request finishes, so callers in viewModelScope wait for it. The
     * first intent is posted before the request starts.
     */
    private suspend fun getUserInfo() {
        intent(transformer = SecondFactorAuthSettingsViewModelGetUserInfoClosure2())
        when (val result = getUserInfoUseCase.invoke()) {
            is ResponseResult.Success -> {
                // Cached before getSecondFactors runs, so its success callback sees this user's
                // pending email.
                cachedUser = result.data.user
                getSecondFactors()
            }

            is ResponseResult.Error -> {
                val error = result.error
                // On failure cachedUser keeps its previous value and the factor list is not
                // requested.
                intent(transformer = SecondFactorAuthSettingsViewModelGetUserInfoClosure3(error))
            }
        }
    }

    /**
     * Reached from getUserInfo, from removeFactor and from the OnGetSecondFactors event. The first
     * intent is posted before the request starts; success and failure each post their own intent
     * from the login model's callbacks.
     */
    fun getSecondFactors() {
        intent(transformer = SecondFactorAuthSettingsViewModelGetSecondFactorsClosure())
        // The callbacks reach this view model through this reference.
        val model = this
        loginModel.getSecondFactorAuths({ factors ->
            intent(transformer = SecondFactorAuthSettingsViewModelGetSecondFactorsClosure2x1x1(factors, model))
            // Runs after the factor intent is posted and uses whichever user is cached when the
            // callback fires. For example, a cached user whose newNotConfirmedEmail is null leads
            // to the no-pending-email branch.
            model.setNotConfirmedEmailMessage(model.cachedUser?.newNotConfirmedEmail)
        }, { error ->
            intent(transformer = SecondFactorAuthSettingsViewModelGetSecondFactorsClosure3x1(error))
        })
    }

    /**
     * Chooses between two transformers based on the pending email alone; only a non-empty address
     * is passed on to the second one.
     */
    private fun setNotConfirmedEmailMessage(email: String?) {
        // Null and empty both mean no pending email.
        if (email.isNullOrEmpty()) {
            intent(transformer = SecondFactorAuthSettingsViewModelSetNotConfirmedEmailMessageClosure())
        } else {
            intent(transformer = SecondFactorAuthSettingsViewModelSetNotConfirmedEmailMessageClosure2(email))
        }
    }

    /**
     * Asks the login model to bind the factor and, on success, hands the result to the caller
     * instead of updating state. onSuccessCode receives the TOTP secret key and the confirmed
     * flag, both null when the response is null. Only a failure is written back through an intent.
     */
    private fun bindFactor(
        factor: SecondFactorAuthType,
        onSuccessCode: (String?, Boolean?) -> Unit,
    ) {
        intent(transformer = SecondFactorAuthSettingsViewModelBindFactorClosure())
        loginModel.bindAuthFactor(FactorRequest(factor), {
            onSuccessCode.invoke(it?.totpSecretKey, it?.confirmed)
        }, {
            intent(transformer = SecondFactorAuthSettingsViewModelBindFactorClosure3x1(it))
        })
    }

    /**
     * A null factor returns before any intent or request. After a successful removal the factor
     * list is reloaded through getSecondFactors, so its loading and result intents follow the
     * removal's own success intent.
     */
    private fun removeFactor(factor: SecondFactorAuthType?) {
        factor ?: return
        intent(transformer = SecondFactorAuthSettingsViewModelRemoveFactorClosure())
        val model = this
        loginModel.removeSecondFactorAuth(FactorRequest(factor), {
            intent(transformer = SecondFactorAuthSettingsViewModelRemoveFactorClosure2x1())
            model.getSecondFactors()
        }, {
            intent(transformer = SecondFactorAuthSettingsViewModelRemoveFactorClosure3x1(it))
        })
    }

    /**
     * Makes no login-model call itself; it only posts an intent carrying the factor. The removal
     * request is sent by removeFactor.
     */
    fun onDeleteFactor(factor: SecondFactorAuthType) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnDeleteFactorClosure(factor))
    }

    /**
     * Likewise makes no login-model call; it only posts an intent carrying the factor.
     */
    fun onEditPersonalData(factor: SecondFactorAuthType) {
        intent(transformer = SecondFactorAuthSettingsViewModelOnEditPersonalDataClosure(factor))
    }

    /**
     * The dialog-closing handlers each post a single intent with no payload.
     */
    private fun hideDeleteFactorDialog() {
        intent(transformer = SecondFactorAuthSettingsViewModelHideDeleteFactorDialogClosure())
    }

    /**
     * Public, unlike hideDeleteFactorDialog, so it can be called without going through onEvent.
     */
    fun hideEditPersonalDataDialog() {
        intent(transformer = SecondFactorAuthSettingsViewModelHideEditPersonalDataDialogClosure())
    }

    fun hideResendEmailDialog() {
        intent(transformer = SecondFactorAuthSettingsViewModelHideResendEmailDialogClosure())
    }

    /**
     * Overrides the base class hook, so errors from cancelEmailChanging and resendEmail reach the
     * state through this intent; errorModel may be null.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = SecondFactorAuthSettingsViewModelShowErrorDialogClosure(errorModel))
    }

    /**
     * Also reached through the OnHideErrorDialog event.
     */
    override fun hideErrorDialog() {
        intent(transformer = SecondFactorAuthSettingsViewModelHideErrorDialogClosure())
    }

    /*
     * The earlier version of this screen kept the factor entries as a list in its state and passed
     * named callbacks to the login model; the current state has no fields for these bodies:
        loginModel.getSecondFactorAuths(
            sucAction = {
                if (model.cachedUser != null) {
                    intent {
                        reduce {
                            state.copy(
                                isLoading = false,
                                secondFactors = SecondFactorAuthType.entries
                                    .filter { it.isViewSupports }
                                    .map { type ->
                                        SecondFactorAuthSettingsModel(
                                            currentFactor = type,
                                            isFactorEnabled = it.firstOrNull { it.factor == type.name }?.status
                                                ?: false,
                                            serverFactor = it.firstOrNull { it.factor == type.name },
                                            isEmailEnabled = model.cachedUser?.email?.isNotEmpty() ?: false
                                        )
                                    },
                                isTotpSupported = Constant.TOTP_AUTHENTICATION_ENABLED
                            )
                        }
                    }

                    // Runs after the list reduce is queued, so the resend-confirmation dialog
                    // reflects the pending unconfirmed email of the same cached user.
                    model.setNotConfirmedEmailMessage(model.cachedUser?.newNotConfirmedEmail)
                }
            },
            errAction = {
                intent {
                    reduce {
                        state.copy(
                            isLoading = false,
                            error = it
                        )
                    }
                }
                model.showErrorDialog(it)
            }
        )

    private fun onEnableTotpFactorClick(totpKey: String) {
        intent {
            reduce {
                state.copy(
                    isLoading = false, secondFactors = state.secondFactors.map {
                        // The TOTP key goes into both the initial values and the new active
                        // factor, so both hold the same key.
                        if (it.currentFactor is SecondFactorAuthType.Totp) {
                            it.copy(
                                initialValues = SecondFactorAuthInitialValues(
                                    totpKey = totpKey
                                ),
                                newActiveFactor = SecondFactorAuthType.Totp(
                                    totpKey = totpKey
                                )
                            )
                        } else {
                            it
                        }
                    },
                )
            }
        }
    }
     */
}
