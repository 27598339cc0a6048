/*
 * Dismisses the error dialog by reducing errorDialogState to ErrorDialogState.Gone and leaves
 * every other field as it was; calling it again when the dialog is already gone produces an equal
 * state.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterInputScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}
