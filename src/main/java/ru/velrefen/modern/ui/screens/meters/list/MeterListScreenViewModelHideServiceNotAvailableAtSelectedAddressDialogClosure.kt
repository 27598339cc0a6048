/*
 * Dismisses the service-not-available dialog by reducing the screen state to a copy whose dialog
 * state is Gone, keeping all other fields.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterListScreenViewModelHideServiceNotAvailableAtSelectedAddressDialogClosure :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // Calling this when the dialog is already Gone yields an equal state.
        syntax.reduce {
            val state = state
                .copy(serviceNotAvailableDialogState = DialogState.Gone)

            state
        }
    }
}
