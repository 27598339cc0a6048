/*
 * Sets the shared dialog state to Gone, closing the dialog without opening any settings screen.
 */
package ru.velrefen.app.screens.main

import androidx.compose.runtime.MutableState
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MainActivityWriteSettingsDialogClosure2x1(
    private val dialogState: MutableState<DialogState>
) : Function0<Unit> {
    override fun invoke() {
        dialogState.value = DialogState.Gone
    }
}
