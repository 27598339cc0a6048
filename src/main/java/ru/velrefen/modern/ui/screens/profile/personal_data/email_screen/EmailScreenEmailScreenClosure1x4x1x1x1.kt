/*
 * Text-change handler for the email field: it stores the new text in the shared state, then asks
 * the screen to clear its error.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import androidx.compose.runtime.MutableState

internal class EmailScreenEmailScreenClosure1x4x1x1x1(
    private val onEvent: (EmailScreenEvent) -> Unit,
    private val emailState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        emailState.value = newValue
        onEvent(EmailScreenEvent.OnResetErrorState)
    }
}
