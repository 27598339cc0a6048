/*
 * Closes the error dialog by setting only its slot in the screen state to Gone. Every other field
 * keeps the value it had.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ServiceInfoViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // reduce applies the copy to the state that is current when it runs.
        syntax.reduce {
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
