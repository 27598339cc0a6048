/*
 * Runs the screen for editing a user's first, last and middle name, using an Orbit container whose
 * state is also kept in the SavedStateHandle. The screen sends UI events to onEvent, which routes
 * each one to a private handler. Each handler runs an intent that reduces state or posts a side
 * effect. Saving checks that the first and last names are not blank, then either calls the update
 * use case or resets the save button. A failed update opens an error dialog, and hiding that
 * dialog is what brings the save button back to its Loaded state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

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
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.User
import ru.velrefen.domain.usecase.user.UpdateUserNameUseCase
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class UserFullNameScreenViewModel @Inject constructor(
    private val updateUserNameUseCase: UpdateUserNameUseCase,
    val savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<UserFullNameScreenEvent>(),
    ContainerHost<UserFullNameScreenState, UserFullNameScreenSideEffect> {

    override val container: Container<UserFullNameScreenState, UserFullNameScreenSideEffect> =
        container(UserFullNameScreenState(), savedStateHandle)

    fun init(isRecreated: Boolean) {
        // The screen's arguments are read from the handle, and any missing key becomes an empty
        // string.
        val userName = savedStateHandle.get<String>("userName") ?: ""
        val userSurname = savedStateHandle.get<String>("userSurname") ?: ""
        val userMiddleName = savedStateHandle.get<String>("userMiddleName") ?: ""
        // On recreation the state is already restored from the saved state handle
        if (isRecreated) return

        // Seeds the state from the arguments only on first creation, so a restored state is not
        // overwritten.
        intent {
            reduce {
                state.copy(
                    isRecreated = true,
                    name = userName,
                    lastName = userSurname,
                    middleName = userMiddleName
                )
            }
        }
    }

    override fun onEvent(event: UserFullNameScreenEvent) {
        when (event) {
            is UserFullNameScreenEvent.OnSaveUserClicked ->
                saveUser(event.name, event.lastName, event.middleName)

            is UserFullNameScreenEvent.OnRemoveNameErrorState ->
                removeNameErrorState()

            is UserFullNameScreenEvent.OnRemoveLastNameErrorState ->
                removeLastNameErrorState()

            is UserFullNameScreenEvent.OnHideErrorDialog ->
                hideErrorDialog()

            is UserFullNameScreenEvent.OnBackPressed ->
                onBackPressed()
        }
    }

    private fun onBackPressed() = intent {
        postSideEffect(UserFullNameScreenSideEffect.BackPressed)
    }

    private fun saveUser(name: String, lastName: String, middleName: String) {
        intent {
            saveUser()
        }
        // Validation uses the values carried by the event rather than the current state. If
        // validation fails, onError only resets the save button label, and the field error flags
        // are set inside validateFields.
        validateFields(
            name = name,
            lastName = lastName,
            onSuccess = { userName, userSurname ->
                val user = User(firstName = userName, lastName = userSurname, middleName = middleName)
                updateUserName(user)
            },
            onError = {
                intent {
                    reduce { state.copy(saveButtonState = ButtonState.Loaded(UiText.StringResource(R.string.save))) }
                }
            }
        )
    }

    /**
     * Runs the use case in viewModelScope, then moves back into an intent to change state. On
     * success the button is reset before UserNameChanged is posted. The error branch leaves the
     * button alone, because hideErrorDialog resets it.
     */
    internal fun updateUserName(updatedUser: User) = viewModelScope.launch {
        when (val result = updateUserNameUseCase(updatedUser)) {
            is ResponseResult.Success -> intent {
                reduce {
                    state.copy(
                        saveButtonState = ButtonState.Loaded(UiText.StringResource(R.string.save))
                    )
                }

                postSideEffect(UserFullNameScreenSideEffect.UserNameChanged)
            }

            is ResponseResult.Error -> showErrorDialog(result.error)
        }
    }

    private fun removeNameErrorState() = intent {
        reduce { state.copy(nameError = false) }
    }

    private fun removeLastNameErrorState() = intent {
        reduce { state.copy(lastNameError = false) }
    }

    private fun validateFields(
        name: String,
        lastName: String,
        onSuccess: (String, String) -> Unit,
        onError: () -> Unit
    ) {
        // isNotBlank treats whitespace-only input as empty, so "  " fails. "  Ann " passes and is
        // passed on as "Ann". The middle name is never checked or trimmed.
        val isNameNotEmpty = name.isNotBlank()
        val isLastNameNotEmpty = lastName.isNotBlank()
        intent {
            // The error flags are reduced asynchronously, but the choice of callback below is made
            // synchronously from the same two booleans.
            reduceFieldValidation(isNameNotEmpty, isLastNameNotEmpty)
        }

        if (isNameNotEmpty && isLastNameNotEmpty) {
            onSuccess(name.trim(), lastName.trim())
        } else onError()
    }

    /**
     * Only shows the dialog. The save button keeps whatever state it had until hideErrorDialog
     * runs.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent {
            reduce {
                state.copy(
                    errorDialogState = ErrorDialogState.Visible(
                        title = errorModel.title,
                        message = errorModel.errorMessage
                    )
                )
            }
        }
    }

    /**
     * Closing the dialog also turns the save button back into "save", which ends a save that
     * failed.
     */
    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(
                    saveButtonState = ButtonState.Loaded(UiText.StringResource(R.string.save)),
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
    }
}
