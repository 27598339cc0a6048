/*
 * Creates the email field's state with empty text; each call returns a new MutableState.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmailScreenEmailScreenMEmailClosure2 : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
