/*
 * Drives the screen that confirms the phone as a second factor: it asks for a code of the PHONE
 * factor type, then checks the code the user enters. Screen state lives in an Orbit container
 * backed by SavedStateHandle. Each request goes through LoginModelOperations with a success
 * callback and a failure callback. Every callback clears the loading flag before passing the
 * outcome into an Orbit intent, and failures go to showErrorDialog. Calling init sends the first
 * code.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState

@HiltViewModel
class ConfirmPhoneSecondFactorViewModel @Inject constructor(
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<ConfirmPhoneSecondFactorEvent>(),
    ContainerHost<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the state after process death instead of
     * starting again from the default state.
     */
    override val container: Container<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect> =
        container<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>(
            initialState = ConfirmPhoneSecondFactorState(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * Loading is kept outside the Orbit state and pushed through this event holder; both request
     * callbacks set it back to false.
     */
    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun isLoading(isLoading: Boolean) = this.isLoading.postValue(isLoading)

    fun init() {
        // Opening the screen sends a code at once, so each extra init call sends one more code.
        sendConfirmationCode()
    }

    fun sendConfirmationCode() {
        isLoading(true)
        // The same call serves a resend, and the loading flag is raised before it so the UI can
        // show progress until a callback answers.
        loginModel.sendSecondFactorCode(
            FactorRequest(SecondFactorAuthType.PHONE),
            { response ->
                isLoading(false)
                intent(transformer = ConfirmPhoneSecondFactorViewModelSendConfirmationCodeClosure1x1(response))
            },
            { emn ->
                isLoading(false)
                showErrorDialog(emn)
            })
    }

    fun stopTimer() {
        intent(transformer = ConfirmPhoneSecondFactorViewModelStopTimerClosure())
    }

    fun checkConfirmCode(
        code: String,
        onSuccessCode: () -> Unit,
    ) {
        // On success no state changes here; what happens next is left to the caller's
        // onSuccessCode.
        loginModel.confirm2Fa(
            FactorLoginData(SecondFactorAuthType.PHONE, code),
            { onSuccessCode() },
            { emn ->
                intent { reduce { state.copy(errorText = emn.errorMessage ?: "") } }
                showErrorDialog(emn)
            },
        )
    }

    fun onCantReceiveCodeDialog() {
        intent(transformer = ConfirmPhoneSecondFactorViewModelOnCantReceiveCodeDialogClosure())
    }

    fun hideCantReceiveCodeDialog() {
        intent { reduce { state.copy(cantReceiveCodeDialog = false) } }
    }

    fun hideCheckEmailAlert() {
        intent { reduce { state.copy(showCheckEmailAlertState = ShowCheckEmailAlertState.Gone) } }
    }

    /**
     * Both failure paths above end here, so their errors reach the screen through an Orbit intent.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = ConfirmPhoneSecondFactorViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ConfirmPhoneSecondFactorViewModelHideErrorDialogClosure())
    }

    override fun onEvent(event: ConfirmPhoneSecondFactorEvent) {
        when (event) {
            is ConfirmPhoneSecondFactorEvent.OnBackPressed -> backPressed()
        }
    }

    private fun backPressed() {
        // A side effect is delivered once rather than kept in state, so restoring state does not
        // replay the back navigation.
        intent { postSideEffect(ConfirmPhoneSecondFactorSideEffect.BackPressed) }
    }

    fun resetError() {
        intent(transformer = ConfirmPhoneSecondFactorViewModelResetErrorClosure())
    }
}
