/*
 * Handles text changes in the last-name field by writing the new text to the shared Compose state
 * and, when a last-name error is shown, sending an event to clear it.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import androidx.compose.runtime.MutableState

internal class UserFullNameScreenUserFullNameScreenClosure4x1x2x1(
    private val state: UserFullNameScreenState,
    private val onEvent: (UserFullNameScreenEvent) -> Unit,
    private val lastNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newLastName: String) {
        lastNameState.value = newLastName
        // state is the value passed in when this handler was built, so the check does not see
        // later state changes unless a new handler is created.
        if (state.lastNameError) {
            onEvent.invoke(UserFullNameScreenEvent.OnRemoveLastNameErrorState)
        }
    }
}
