/*
 * Drives the screen that confirms a second authentication factor. init stores the factor and
 * requests a code, and onEvent then sends each screen event to a handler. Network calls go through
 * loginModel with a success callback and a failure callback, and every failure ends in
 * showErrorDialog. Screen state lives in the Orbit container and changes only inside intent
 * blocks, mostly through separate transformer objects. The loading flag is published on its own
 * live event rather than in that state, and init has to run before any event that reads factor.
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
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ConfirmSecondFactorScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState

@HiltViewModel
class ConfirmSecondFactorViewModel @Inject constructor(
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<ConfirmSecondFactorScreenEvent>(),
    ContainerHost<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect> {

    /**
     * Set only by init; sendConfirmationCode and checkConfirmCode read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var factor: SecondFactorAuthType

    /**
     * Passing savedStateHandle lets Orbit keep the state in the saved-state handle and restore it
     * when the view model is recreated, instead of starting again from the default
     * ConfirmSecondFactorState.
     */
    override val container: Container<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect> =
        container<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>(
            ConfirmSecondFactorState(),
            savedStateHandle,
        )

    /**
     * Kept outside the container state, so the loading indicator is observed separately from
     * ConfirmSecondFactorState.
     */
    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Publishes the loading flag to observers of the live event
    fun isLoading(isLoading: Boolean) {
        this.isLoading.postValue(isLoading)
    }

    fun init(factor: SecondFactorAuthType) {
        this.factor = factor
        // A code is requested as soon as the factor is set, and OnSendConfirmationCodeClicked
        // repeats the same request later.
        sendConfirmationCode()
    }

    override fun onEvent(event: ConfirmSecondFactorScreenEvent) {
        // OnOpenPhoneActivity is the only branch that builds its intent here rather than in a
        // private helper.
        when(event) {
            is ConfirmSecondFactorScreenEvent.OnCheckConfirmCode -> checkConfirmCode(event.code, event.onSuccessCode)
            is ConfirmSecondFactorScreenEvent.OnCantReceiveCodeDialog -> onCantReceiveCodeDialog()
            is ConfirmSecondFactorScreenEvent.OnTimerStopped -> stopTimer()
            is ConfirmSecondFactorScreenEvent.OnSendConfirmationCodeClicked -> sendConfirmationCode()
            is ConfirmSecondFactorScreenEvent.OnHideCheckEmailAlert -> hideCheckEmailAlert()
            is ConfirmSecondFactorScreenEvent.OnHideCantReceiveCodeDialog -> hideCantReceiveCodeDialog()
            is ConfirmSecondFactorScreenEvent.OnOpenPhoneActivity ->
                intent(transformer = ConfirmSecondFactorViewModelOnEventClosure())
            is ConfirmSecondFactorScreenEvent.OnResetError -> resetError()
            is ConfirmSecondFactorScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ConfirmSecondFactorScreenEvent.OnBackPressed -> onBackPressed()
        }
    }

    private fun onBackPressed() {
        intent(transformer = ConfirmSecondFactorViewModelOnBackPressedClosure())
    }

    /**
     * Loading is cleared on both outcomes before anything else, so a dialog never appears under
     * the spinner. The countdown starts for every factor; EMAIL also gets the check-email alert.
     */
    private fun sendConfirmationCode() {
        isLoading(true)
        loginModel.sendSecondFactorCode(FactorRequest(factor), {
            isLoading(false)
            // The result is handed to this transformer even when it is null; only the EMAIL check
            // below requires it to be non-null.
            intent(transformer = ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x1(it))
            if (factor == SecondFactorAuthType.EMAIL && it != null) {
                intent(transformer = ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x2(it))
            }
        }, {
            isLoading(false)
            showErrorDialog(it)
        })
    }

    private fun stopTimer() {
        intent(transformer = ConfirmSecondFactorViewModelStopTimerClosure())
    }

    private fun checkConfirmCode(code: String, onSuccessCode: () -> Unit) {
        // No loading flag is raised here, and success does not touch the container state; the
        // caller's onSuccessCode decides what happens next.
        loginModel.confirm2Fa(FactorLoginData(factor, code), {
            onSuccessCode()
        }, {
            showErrorDialog(it)
        })
    }

    private fun onCantReceiveCodeDialog() {
        intent(transformer = ConfirmSecondFactorViewModelOnCantReceiveCodeDialogClosure())
    }

    private fun hideCantReceiveCodeDialog() {
        // Unlike most handlers here, this one and hideCheckEmailAlert reduce inline instead of
        // using a transformer object.
        intent {
            reduce { state.copy(cantReceiveCodeDialog = false) }
        }
    }

    private fun hideCheckEmailAlert() {
        intent { reduce { state.copy(showCheckEmailAlertState = ShowCheckEmailAlertState.Gone) } }
    }

    /**
     * Overrides the base class's error hook, so errors from either network call reach the
     * container state through a transformer.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = ConfirmSecondFactorViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ConfirmSecondFactorViewModelHideErrorDialogClosure())
    }

    private fun resetError() {
        intent(transformer = ConfirmSecondFactorViewModelResetErrorClosure())
    }
}
