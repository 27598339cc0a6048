/*
 * Closes the error dialog: when invoked, it runs one Orbit reduce that sets the error dialog state
 * to Gone.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class AutoPaymentSettingsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        // Only the error dialog field changes, and the copy keeps the rest of the current state,
        // including the other dialogs.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
