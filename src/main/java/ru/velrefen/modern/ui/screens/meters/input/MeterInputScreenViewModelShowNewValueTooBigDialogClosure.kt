/*
 * An Orbit intent body that, when invoked, replaces the screen state with a copy whose
 * new-value-too-big dialog state is Visible, leaving every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterInputScreenViewModelShowNewValueTooBigDialogClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                newValueTooBigDialogState = DialogState.Visible(),
            )
        }
    }
}
