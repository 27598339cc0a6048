/*
 * Drives the email-editing screen: state lives in an Orbit container restored through
 * SavedStateHandle, UI events arrive through onEvent, and one-off actions such as going back are
 * posted as side effects. A save first validates the typed email against the address the screen
 * was opened with. A non-empty message stops it; otherwise the update use case runs in
 * viewModelScope, and its success or error is applied through state transformers. init must run
 * first, or previousEmail stays empty during validation.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.usecase.user.UpdateEmailUseCase
import ru.velrefen.helpers.ValidationHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class EmailScreenViewModel @Inject constructor(
    private val updateEmailUseCase: UpdateEmailUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<EmailScreenEvent>(), ContainerHost<EmailScreenState, EmailScreenSideEffect> {

    override val container: Container<EmailScreenState, EmailScreenSideEffect> = container(
        initialState = EmailScreenState(),
        savedStateHandle = savedStateHandle,
    )

    /**
     * This is a plain field, not saved state, so a recreated instance keeps it empty, because init
     * returns early on recreation.
     */
    private var previousEmail: String = ""

    fun init(email: String, isRecreated: Boolean) {
        // Returning here keeps the restored state (email, button) instead of overwriting it with
        // the passed-in email.
        if (isRecreated) {
            return
        }
        previousEmail = email
        intent {
            reduce {
                state.copy(
                    buttonState = ButtonState.Loaded(UiText.StringResource(R.string.save)),
                    email = email,
                )
            }
        }
    }

    /**
     * Each event maps to exactly one private handler; only OnSaveEmailClicked carries data, the
     * typed email.
     */
    override fun onEvent(event: EmailScreenEvent) {
        when (event) {
            is EmailScreenEvent.OnBackPressed -> onBackPressed()
            is EmailScreenEvent.OnResetErrorState -> resetErrorState()
            is EmailScreenEvent.OnSaveEmailClicked -> saveEmail(event.email)
            is EmailScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    private fun onBackPressed() {
        intent {
            postSideEffect(EmailScreenSideEffect.BackPressed)
        }
    }

    private fun resetErrorState() {
        intent {
            reduce {
                state.copy(errorText = "")
            }
        }
    }

    private fun saveEmail(email: String) {
        // This is queued before validation, so this transformer applies whether the email passes
        // or fails.
        intent(transformer = EmailScreenViewModelSaveEmailClosure())
        // Example: if ValidationHelper reports EQUAL_TO_PREVIOUS_EMAIL, the email_exist text comes
        // back non-empty and no update request is made.
        val emailValidationResult = emailValidationResult(email, previousEmail)
        if (emailValidationResult.isNotEmpty()) {
            intent(transformer = EmailScreenViewModelSaveEmailClosure2(emailValidationResult))
        } else {
            updateEmail(email)
        }
    }

    private fun updateEmail(notConfirmedEmail: String) {
        // The use case is awaited in a coroutine outside the Orbit pipeline, and its result comes
        // back through new intents once it returns.
        viewModelScope.launch {
            val result = updateEmailUseCase(notConfirmedEmail)
            when (result) {
                is ResponseResult.Success -> {
                    intent(transformer = EmailScreenViewModelUpdateEmailClosure1x1(notConfirmedEmail))
                }
                is ResponseResult.Error -> {
                    val errorModel = result.error
                    intent(transformer = EmailScreenViewModelUpdateEmailClosure1x2(errorModel))
                    // The same error model goes to a state transformer and to showErrorDialog,
                    // which queues a second intent with it.
                    showErrorDialog(errorModel)
                }
            }
        }
    }

    // Returns the error message for the entered email, or an empty string when it is valid
    private fun emailValidationResult(
        email: String,
        previousEmail: String
    ): String {
        // The when covers all four enum results as an expression, so adding a result forces a
        // branch here.
        return when (ValidationHelper.validateEmail(email, previousEmail)) {
            ValidationHelper.EmailValidationResult.VALID -> ""
            ValidationHelper.EmailValidationResult.EQUAL_TO_PREVIOUS_EMAIL -> App.context.getString(R.string.email_exist)
            ValidationHelper.EmailValidationResult.WRONG_FORMAT -> App.context.getString(R.string.email_format_error)
            ValidationHelper.EmailValidationResult.EMPTY -> App.context.getString(R.string.required_field_error)
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = EmailScreenViewModelShowErrorDialogClosure(errorModel))
    }

    /**
     * Besides hiding the dialog, this puts the save button back into its loaded Save label so
     * another attempt is possible.
     */
    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(
                    buttonState = ButtonState.Loaded(UiText.StringResource(R.string.save)),
                    errorDialogState = ErrorDialogState.Gone,
                )
            }
        }
    }
}
