/*
 * Focus callback that copies the field's current focus flag into shared Compose state, so
 * composables reading it recompose when focus changes.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class TotalTextFieldTotalTextFieldClosure3x1x1x1(private val focusedState: MutableState<Boolean>) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        focusedState.value = it.isFocused
    }
}
