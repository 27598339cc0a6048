/*
 * Dismisses the request-success dialog in one reduce step that swaps its state to Gone. The rest
 * of ServiceInfoState is copied through unchanged.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState

internal class ServiceInfoViewModelHideSuccessDialogClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // Invoking this when the dialog is already Gone just writes the same value again.
        syntax.reduce {
            state.copy(requestSuccessDialogState = RequestSuccessDialogState.Gone)
        }
    }
}
