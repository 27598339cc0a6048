/*
 * Backs the phone-number change screen: it holds the typed number, checks it against the number
 * the screen was opened with, and sends the digits to the update use case with a confirmation type
 * chosen from auth settings. State lives in an Orbit container, and most of its reducers are
 * separate transformer objects passed to intent. init must run first, and its coroutine must
 * finish before the code is requested, because confirmType is set there. UI events arrive through
 * onEvent and are passed on to the private handlers.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.registration.CodeConfirmationChooserImpl
import ru.velrefen.domain.usecase.user.UpdatePhoneUseCase
import ru.velrefen.helpers.ValidationHelper
import ru.velrefen.helpers.ValidationHelper.PhoneNumberValidationResult
import ru.velrefen.modern.ui.components.buttons.ButtonState

@HiltViewModel
class PhoneNumberScreenViewModel @Inject constructor(
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    internal val configurationManager: ConfigurationManager,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<PhoneNumberScreenEvent>(), ContainerHost<PhoneNumberScreenState, PhoneNumberScreenSideEffect> {
    /**
     * The container is created with the SavedStateHandle, so Orbit saves and restores
     * PhoneNumberScreenState through it.
     */
    override val container: Container<PhoneNumberScreenState, PhoneNumberScreenSideEffect> =
        container(
            initialState = PhoneNumberScreenState(),
            savedStateHandle = savedStateHandle,
        )

    private val codeConfirmationChooser: CodeConfirmationChooserImpl = CodeConfirmationChooserImpl

    /**
     * The current input is kept in this field rather than in container state; changePhoneNumber
     * only overwrites it and triggers no reduce.
     */
    private var _phoneNumber = ""
    private lateinit var authSettings: AuthSettings
    /**
     * Both lateinit fields are assigned only inside init's coroutine; reading confirmType in
     * updatePhone before that throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmType: CodeConfirmationType

    internal var _countryCode = ""
    /**
     * This is the number the screen was opened with; validation compares the input against it, so
     * submitting the same number again is rejected.
     */
    private var previousPhoneNumber = ""

    fun init(phoneNumber: String) {
        previousPhoneNumber = phoneNumber
        _phoneNumber = phoneNumber
        // This runs on the IO dispatcher, and the async is awaited at once, so settings are loaded
        // before the confirmation type is chosen and the state intent is issued.
        viewModelScope.launch(Dispatchers.IO) {
            val authSettingsAsync = async(
                block = PhoneNumberScreenViewModelInitAuthSettingsDeferredClosure1x1(this@PhoneNumberScreenViewModel),
            )
            authSettings = authSettingsAsync.await()
            confirmType = codeConfirmationChooser.chooseConfirmationTypeForResetPhone(authSettings)
            _countryCode = "ru"
            intent(transformer = PhoneNumberScreenViewModelInitClosure1x1(phoneNumber, this@PhoneNumberScreenViewModel))
        }
    }

    override fun onEvent(event: PhoneNumberScreenEvent) {
        when (event) {
            is PhoneNumberScreenEvent.OnGetConfirmationCodeClicked ->
                getConfirmationCode()

            is PhoneNumberScreenEvent.OnPhoneNumberChanged ->
                changePhoneNumber(newValue = event.newValue)

            is PhoneNumberScreenEvent.OnResetError ->
                resetError()

            is PhoneNumberScreenEvent.OnHideErrorDialog ->
                hideErrorDialog()

            is PhoneNumberScreenEvent.OnBackPressed ->
                onBackPressed()
        }
    }

    private fun onBackPressed() {
        intent(transformer = PhoneNumberScreenViewModelOnBackPressedClosure())
    }

    private fun changePhoneNumber(newValue: String) {
        _phoneNumber = newValue
    }

    private fun resetError() {
        intent(transformer = PhoneNumberScreenViewModelResetErrorClosure())
    }

    private fun getConfirmationCode() {
        // The button shows loading before validation; on failure it is set back to Loaded with the
        // save label, and on success it stays loading while updatePhone runs.
        intent { reduce { state.copy(buttonState = ButtonState.Loading) } }
        val phoneNumberValidationError = phoneNumberValidationResult(
            phoneNumber = _phoneNumber,
            previousPhoneNumber = previousPhoneNumber,
        )
        // An empty message means VALID, because phoneNumberValidationResult maps only that case to
        // an empty string.
        if (phoneNumberValidationError.isNotEmpty()) {
            intent {
                reduce {
                    state.copy(
                        errorText = phoneNumberValidationError,
                        buttonState = ButtonState.Loaded(UiText.StringResource(R.string.save)),
                    )
                }
            }
        } else {
            updatePhone()
        }
    }

    private fun updatePhone() {
        viewModelScope.launch {
            // Only the digits of the entered number are sent
            val preparedPhoneNumber = _phoneNumber.filter { char -> char.isDigit() }
            // For example, "+7 (912) 345-67-89" is sent as "79123456789", together with the
            // confirmation type chosen in init.
            val response = updatePhoneUseCase(
                phone = preparedPhoneNumber,
                confirmType = confirmType,
            )
            when (response) {
                is ResponseResult.Success ->
                    intent(transformer = PhoneNumberScreenViewModelUpdatePhoneClosure1x1(this@PhoneNumberScreenViewModel))

                is ResponseResult.Error -> {
                    // On failure one transformer reduces the error into state, and showErrorDialog
                    // then issues a second, separate intent.
                    val error = response.error
                    intent(transformer = PhoneNumberScreenViewModelUpdatePhoneClosure1x2(error))
                    showErrorDialog(errorModel = error)
                }
            }
        }
    }

    /**
     * This uses the unfiltered input, so any formatting characters kept in _phoneNumber pass
     * through, and it marks the code as already sent.
     */
    internal fun getRegistrationData(): RegistrationData {
        return RegistrationData().apply {
            phone = this@PhoneNumberScreenViewModel._phoneNumber
            isAlreadySendConfirmCode = true
        }
    }

    /**
     * Each validator outcome is mapped to a localized message read from the application context.
     */
    private fun phoneNumberValidationResult(phoneNumber: String, previousPhoneNumber: String): String {
        return when (ValidationHelper.validatePhoneNumber(phone = phoneNumber, previousPhoneNumber = previousPhoneNumber)) {
            PhoneNumberValidationResult.WRONG_LENGTH -> App.context.getString(R.string.phone_length_error)
            PhoneNumberValidationResult.EMPTY -> App.context.getString(R.string.no_phone_error)
            PhoneNumberValidationResult.WRONG_FORMAT -> App.context.getString(R.string.phone_format_error)
            PhoneNumberValidationResult.EQUAL_TO_PREVIOUS_NUMBER -> App.context.getString(R.string.phone_exist)
            PhoneNumberValidationResult.VALID -> ""
        }
    }

    /**
     * Each dialog override issues one intent; the show variant passes the error model to its
     * transformer.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = PhoneNumberScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = PhoneNumberScreenViewModelHideErrorDialogClosure())
    }
}
