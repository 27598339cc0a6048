/*
 * Drives the screen where the user confirms a TOTP code for the second factor. Screen events enter
 * through onEvent and are routed to Orbit intents, which update EnableTotpFactorScreenState or
 * post navigation side effects (back and store). Code checking is handed to loginModel.confirm2Fa
 * with the TOTP factor. On success it runs the callback that came with the event; on failure it
 * fills errorText and opens the error dialog.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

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
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class EnableTotpFactorViewModel @Inject constructor(
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<EnableTotpFactorScreenEvent>(),
    ContainerHost<EnableTotpFactorScreenState, EnableTotpFactorScreenSideEffect> {

    /**
     * State is written to savedStateHandle and restored from it when present, so the error text
     * and dialog state survive recreation.
     */
    override val container: Container<EnableTotpFactorScreenState, EnableTotpFactorScreenSideEffect> =
        container<EnableTotpFactorScreenState, EnableTotpFactorScreenSideEffect>(
            initialState = EnableTotpFactorScreenState(),
            savedStateHandle = savedStateHandle
        )

    override fun onEvent(event: EnableTotpFactorScreenEvent) {
        when (event) {
            is EnableTotpFactorScreenEvent.OnCheckConfirmCodeClicked -> {
                // Success is reported only through the event's callback, so the screen decides
                // what happens next; state changes only on failure.
                checkConfirmCode(
                    event.code,
                    event.onSuccessCode
                )
            }
            is EnableTotpFactorScreenEvent.OnResetError -> {
                resetError()
            }
            is EnableTotpFactorScreenEvent.OnHideErrorDialog -> {
                hideErrorDialog()
            }
            is EnableTotpFactorScreenEvent.OnGoToStoreClicked -> {
                goToStore()
            }
            is EnableTotpFactorScreenEvent.OnBackPressed -> {
                onBackPressed()
            }
        }
    }

    private fun onBackPressed() = intent {
        postSideEffect(EnableTotpFactorScreenSideEffect.BackPressed)
    }

    private fun goToStore() = intent {
        postSideEffect(EnableTotpFactorScreenSideEffect.GoToStoreScreenSideEffect)
    }

    private fun checkConfirmCode(code: String, onSuccessCode: () -> Unit) {
        loginModel.confirm2Fa(
            FactorLoginData(
                factor = SecondFactorAuthType.TOTP,
                code = code
            ),
            { onSuccessCode.invoke() },
            { emn ->
                intent { reduce { state.copy(errorText = (emn.errorMessage ?: "")) } }
                showErrorDialog(emn)
            }
        )
    }

    /**
     * Public, so it can be called directly as well as through OnResetError. It clears only
     * errorText and leaves any open dialog as it is.
     */
    fun resetError() = intent {
        reduce { state.copy(errorText = "") }
    }

    /**
     * Takes both the dialog title and the message from the same error model that supplied
     * errorText.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) = intent {
        reduce { state.copy(errorDialogState = ErrorDialogState.Visible(errorModel.title, errorModel.errorMessage)) }
    }

    /**
     * Hides only the dialog; errorText stays until resetError runs.
     */
    override fun hideErrorDialog() = intent {
        reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}
