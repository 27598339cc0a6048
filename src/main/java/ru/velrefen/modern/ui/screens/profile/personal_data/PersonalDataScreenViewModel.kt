/*
 * Drives the personal data screen with Orbit MVI. init loads the user through GetUserInfoUseCase,
 * fills the buttons fragment state, refreshes the pending-email message and caches the user. UI
 * events arrive through onEvent and become Orbit intents, most of them built from separate
 * transformer objects that receive the event's values. Cancelling or resending the pending email
 * reads the cached user, so both do nothing until a successful load has stored a user with an
 * unconfirmed email. A successful cancel reloads everything, and errors from any use case go to
 * the error dialog intent.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.User
import ru.velrefen.domain.usecase.user.CancelUpdateEmailUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.domain.usecase.user.UpdateEmailUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.phone.PhoneNumberHelper
import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragmentState

@HiltViewModel
class PersonalDataScreenViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val cancelUpdateEmailUseCase: CancelUpdateEmailUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<PersonalDataScreenEvent>(),
    ContainerHost<PersonalDataScreenState, PersonalDataScreenSideEffect> {

    /**
     * State lives in this Orbit container, starting from a default PersonalDataScreenState and
     * tied to savedStateHandle for saving and restoring.
     */
    override val container: Container<PersonalDataScreenState, PersonalDataScreenSideEffect> =
        container<PersonalDataScreenState, PersonalDataScreenSideEffect>(
            initialState = PersonalDataScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Last user from a successful load. It is null before the first load and after a success that
     * carries no user, and an error leaves it unchanged. Cancel and resend read it to find the
     * pending address.
     */
    private var cachedUser: User? = null

    /**
     * The screen must call this to start the first load; apart from this, only a successful cancel
     * triggers another load.
     */
    fun init() {
        viewModelScope.launch { getUserInfo() }
    }

    /**
     * Exhaustive dispatch of every screen event to its handler; click events forward the values
     * they carry.
     */
    override fun onEvent(event: PersonalDataScreenEvent) {
        when (event) {
            is PersonalDataScreenEvent.OnCancelEmailChanging -> cancelEmailChanging()
            is PersonalDataScreenEvent.OnResendEmailClicked -> resendEmail()
            is PersonalDataScreenEvent.OnHideSuccessDialog -> hideSuccessDialog()
            is PersonalDataScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is PersonalDataScreenEvent.OnBackPressed -> onBackPressed()
            is PersonalDataScreenEvent.OnEmailClick -> onEmailClick(event.email)
            is PersonalDataScreenEvent.OnPhoneNumberClick -> onPhoneNumberClick(event.phoneNumber)
            is PersonalDataScreenEvent.OnUserFullNameClick -> onUserFullNameClick(
                firstName = event.firstName,
                lastName = event.lastName,
                middleName = event.middleName,
            )
        }
    }

    /**
     * Passes the three name parts taken from the event to the transformer, in the order first,
     * last, middle.
     */
    private fun onUserFullNameClick(
        firstName: String,
        lastName: String,
        middleName: String,
    ) = intent(transformer = PersonalDataScreenViewModelOnUserFullNameClickClosure(firstName, lastName, middleName))

    private fun onPhoneNumberClick(phoneNumber: String) =
        intent(transformer = PersonalDataScreenViewModelOnPhoneNumberClickClosure(phoneNumber))

    private fun onEmailClick(email: String) = intent(transformer = PersonalDataScreenViewModelOnEmailClickClosure(email))

    /**
     * Runs in the caller's coroutine. On success it stores the user in cachedUser even when that
     * user is null, and only a non-null user updates the state.
     */
    private suspend fun getUserInfo() {
        // Editing personal data is not allowed in these builds
        val isEditDenied = BuildConfigHelper.isNevaTm() || BuildConfigHelper.isRbi()

        when (val responseResult = getUserInfoUseCase.invoke()) {
            is ResponseResult.Success -> {

                val userInfo = responseResult.data
                val user = userInfo.user
                cachedUser = user

                // A success without a user leaves the state untouched, while cachedUser is now
                // null, so later cancel and resend return early.
                if (user != null) {
                    // The locale is read once here and passed as the country code for phone
                    // parsing; a missing main phone is parsed as an empty string.
                    val currentLocale = LocalSettingsHelper.currentLocale
                    intent {
                        reduce {
                            state.copy(
                                buttonsFragmentState = PersonalDataButtonsFragmentState.Loaded(
                                    firstName = user.firstName,
                                    lastName = user.lastName,
                                    middleName = user.middleName,
                                    phoneNumber = PhoneNumberHelper.parsePhoneByCountryAndNumber(
                                        phoneNumber = user.mainPhone ?: "",
                                        countryCode = currentLocale,
                                    ),
                                    email = user.mainEmail,
                                    isClickable = !isEditDenied
                                )
                            )
                        }
                    }
                    // Called on every load that returns a user, after the Loaded intent is queued,
                    // so the message is refreshed each time, including when the user has no
                    // pending address.
                    setNotConfirmedEmailMessage(notConfirmedEmail = user.newNotConfirmedEmail)
                }
            }
            is ResponseResult.Error -> {
                // On failure the buttons fragment goes back to the Loading state before the error
                // dialog intent is posted.
                intent {
                    reduce(PersonalDataScreenViewModelGetUserInfoClosure3x1)
                }
                showErrorDialog(errorModel = responseResult.error)
            }
        }
    }

    /**
     * Null and empty both take the second branch; any other value is handed to the transformer
     * that receives the address.
     */
    private fun setNotConfirmedEmailMessage(notConfirmedEmail: String?) {
        if (!notConfirmedEmail.isNullOrEmpty()) {
            intent(transformer = PersonalDataScreenViewModelSetNotConfirmedEmailMessageClosure2(notConfirmedEmail))
        } else {
            intent(transformer = PersonalDataScreenViewModelSetNotConfirmedEmailMessageClosure())
        }
    }

    /**
     * Does nothing unless the cached user has a pending email. A successful cancel reloads the
     * user so that both the state and cachedUser are rebuilt from the new response.
     */
    private fun cancelEmailChanging() {
        val email = cachedUser?.newNotConfirmedEmail ?: return

        viewModelScope.launch {
            when (val responseResult = cancelUpdateEmailUseCase.invoke(email)) {
                is ResponseResult.Success -> {
                    getUserInfo()
                }
                is ResponseResult.Error -> {
                    showErrorDialog(errorModel = responseResult.error)
                }
            }
        }
    }

    /**
     * Sends the same pending address to updateEmailUseCase again. Success only posts the
     * transformer intent and does not reload the user, so cachedUser keeps its previous value.
     */
    private fun resendEmail() {
        val email = cachedUser?.newNotConfirmedEmail ?: return

        viewModelScope.launch {
            when (val responseResult = updateEmailUseCase.invoke(email)) {
                is ResponseResult.Success -> {
                    intent(transformer = PersonalDataScreenViewModelResendEmailClosure1x1())
                }
                is ResponseResult.Error -> {
                    showErrorDialog(errorModel = responseResult.error)
                }
            }
        }
    }

    private fun hideSuccessDialog() = intent(transformer = PersonalDataScreenViewModelHideSuccessDialogClosure())

    /**
     * Overrides the base view model's hook so that errors, possibly null, reach this screen's
     * state through an intent.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) =
        intent(transformer = PersonalDataScreenViewModelShowErrorDialogClosure(errorModel))

    override fun hideErrorDialog() = intent(transformer = PersonalDataScreenViewModelHideErrorDialogClosure())

    private fun onBackPressed() = intent(transformer = PersonalDataScreenViewModelOnBackPressedClosure())
}
