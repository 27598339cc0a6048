/*
 * Closes the auto-payment dialog by running one Orbit reduce that sets its dialog state to Gone.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class AutoPaymentSettingsScreenViewModelHideAutoPaymentDialogClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        // Copying the current state leaves the error and info dialogs and all other fields as they
        // were.
        syntax.reduce {
            state.copy(
                autoPaymentDialogState = DialogState.Gone
            )
        }
    }
}
