/*
 * Dismisses the dialog shown after a new value is sent successfully by reducing
 * newValueSuccessSendDialogState to DialogState.Gone; repeated calls give an equal state and touch
 * no other field.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterInputScreenViewModelHideNewValueSuccessSendDialogClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.reduce { state.copy(newValueSuccessSendDialogState = DialogState.Gone) }
    }
}
