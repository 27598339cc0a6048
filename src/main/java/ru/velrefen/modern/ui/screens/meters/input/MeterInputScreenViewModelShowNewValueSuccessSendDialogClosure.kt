/*
 * Takes no input and, in one reduce, copies the screen state with the new-value success dialog set
 * to visible using default dialog arguments.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterInputScreenViewModelShowNewValueSuccessSendDialogClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                newValueSuccessSendDialogState = DialogState.Visible()
            )
        }
    }
}
