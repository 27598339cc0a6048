/*
 * Closes the info dialog: invoking it runs one Orbit reduce that sets the info dialog state to
 * Gone.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class AutoPaymentSettingsScreenViewModelHideInfoDialogClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        // The copy leaves every other field of the current state unchanged, including the
        // auto-payment dialog.
        syntax.reduce {
            state.copy(
                infoDialogState = DialogState.Gone
            )
        }
    }
}
