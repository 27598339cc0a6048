/*
 * Handles text changes in the first-name field by storing the new text in the shared Compose
 * state. Only when the captured state shows a name error does it ask for that error to be cleared.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import androidx.compose.runtime.MutableState

internal class UserFullNameScreenUserFullNameScreenClosure4x1x1x1(
    private val state: UserFullNameScreenState,
    private val onEvent: (UserFullNameScreenEvent) -> Unit,
    private val nameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newName: String) {
        nameState.value = newName
        if (state.nameError) {
            onEvent.invoke(UserFullNameScreenEvent.OnRemoveNameErrorState)
        }
    }
}
