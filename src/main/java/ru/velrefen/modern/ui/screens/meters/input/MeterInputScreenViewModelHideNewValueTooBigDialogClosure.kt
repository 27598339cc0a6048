/*
 * Dismisses the too-big new value dialog by reducing newValueTooBigDialogState to
 * DialogState.Gone; repeated calls give an equal state, and the entered values and other dialogs
 * are left unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterInputScreenViewModelHideNewValueTooBigDialogClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.reduce { state.copy(newValueTooBigDialogState = DialogState.Gone) }
    }
}
