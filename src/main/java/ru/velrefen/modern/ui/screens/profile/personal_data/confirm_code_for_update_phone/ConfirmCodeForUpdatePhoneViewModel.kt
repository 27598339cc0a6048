/*
 * Drives the screen for confirming a phone-number change with a code, keeping screen state in an
 * Orbit container that screen events change through onEvent. init must run first: it stores the
 * phone number that both sendConfirmationCode and checkConfirmCode use, and sets the title for the
 * confirmation type. Sending a code goes through UpdatePhoneUseCase, while checking a code goes
 * through LoginModelOperations. A successful check posts the BackPressed side effect so the screen
 * leaves. The loading flag is published through a separate SingleLiveEvent, outside the Orbit
 * state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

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
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.domain.usecase.registration.CodeConfirmationChooserImpl
import ru.velrefen.domain.usecase.user.UpdatePhoneUseCase

@HiltViewModel
class ConfirmCodeForUpdatePhoneViewModel @Inject constructor(
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<ConfirmCodeForUpdatePhoneScreenEvent>(),
    ContainerHost<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect> {

    /**
     * When this is null, chooseConfirmType falls back to SMS, so both the title and the requested
     * code type become SMS.
     */
    private var regSettings: AuthSettings? = null

    /**
     * Passing savedStateHandle lets Orbit restore this state after the process is recreated;
     * otherwise it starts from the default ConfirmCodeForUpdatePhoneScreenState.
     */
    override val container: Container<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect> =
        container<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>(
            ConfirmCodeForUpdatePhoneScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Kept apart from the container state; postValue lets the coroutine branches in
     * sendConfirmationCode set it from any thread.
     */
    var isLoading = SingleLiveEvent<Boolean>()

    /**
     * Stays empty until init runs, and an empty number would then be sent to both the send and
     * check calls.
     */
    private var phoneNumber = ""

    private val codeConfirmationChooser = CodeConfirmationChooserImpl

    fun isLoading(isLoading: Boolean) {
        this.isLoading.postValue(isLoading)
    }

    fun init(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // The result of chooseConfirmType picks the string: a flash call gets the phone-call
        // wording and SMS gets the SMS wording.
        val title = when (chooseConfirmType()) {
            CodeConfirmationType.FLASH_CALL -> R.string.password_auth_confirm_code_phone
            CodeConfirmationType.SMS -> R.string.password_auth_confirm_code_sms
        }
        intent(transformer = ConfirmCodeForUpdatePhoneViewModelInitClosure(title))
    }

    override fun onEvent(event: ConfirmCodeForUpdatePhoneScreenEvent) {
        when (event) {
            is ConfirmCodeForUpdatePhoneScreenEvent.OnBackPressed -> backPressed()
            is ConfirmCodeForUpdatePhoneScreenEvent.OnResetError -> resetError()
            is ConfirmCodeForUpdatePhoneScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ConfirmCodeForUpdatePhoneScreenEvent.OnSendConfirmationCode -> sendConfirmationCode()
            is ConfirmCodeForUpdatePhoneScreenEvent.OnStopTimer -> stopTimer()
            is ConfirmCodeForUpdatePhoneScreenEvent.OnCheckConfirmCode -> checkConfirmCode(event.code)
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = ConfirmCodeForUpdatePhoneViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ConfirmCodeForUpdatePhoneViewModelHideErrorDialogClosure())
    }

    private fun checkConfirmCode(code: String) {
        // Three callbacks: success navigates back, the argument-less one shows fixed wrong-code
        // text, and the error one shows the server message plus a dialog.
        loginModel.confirmCodeForUpdatePhone(phoneNumber, code, {
            backPressed()
        }, {
            intent {
                reduce {
                    state.copy(errorConfirmCode = App.context.getString(R.string.wrong_code_error_text_from_back))
                }
            }
        }, { errorModel ->
            intent {
                reduce {
                    // orEmpty turns a null message into an empty string, which also replaces any
                    // earlier inline error.
                    state.copy(errorConfirmCode = errorModel.errorMessage.orEmpty())
                }
            }
            showErrorDialog(errorModel)
        })
    }

    private fun sendConfirmationCode() {
        // Set before launching, and each branch of the result clears it, so the spinner never
        // stays on after a response.
        isLoading(true)
        viewModelScope.launch {
            // The type is computed again here, so it matches the one behind the title as long as
            // regSettings has not changed since init.
            when (val result = updatePhoneUseCase(
                phoneNumber,
                chooseConfirmType()
            )) {
                is ResponseResult.Success -> {
                    isLoading(false)
                    intent(transformer = ConfirmCodeForUpdatePhoneViewModelSendConfirmationCodeClosure1x1(result))
                }
                is ResponseResult.Error -> {
                    isLoading(false)
                    showErrorDialog(result.error)
                }
            }
        }
    }

    private fun chooseConfirmType(): CodeConfirmationType {
        // For example, with regSettings null, the let is skipped and the result is SMS.
        return regSettings?.let { codeConfirmationChooser.chooseConfirmationTypeForAuthorization(it) }
            ?: CodeConfirmationType.SMS
    }

    private fun stopTimer() {
        intent(transformer = ConfirmCodeForUpdatePhoneViewModelStopTimerClosure())
    }

    private fun resetError() {
        intent(transformer = ConfirmCodeForUpdatePhoneViewModelResetErrorClosure())
    }

    /**
     * Navigation is left to the screen through a side effect; it also ends the flow after a
     * correct code.
     */
    private fun backPressed() {
        intent {
            postSideEffect(ConfirmCodeForUpdatePhoneSideEffect.BackPressed)
        }
    }
}
