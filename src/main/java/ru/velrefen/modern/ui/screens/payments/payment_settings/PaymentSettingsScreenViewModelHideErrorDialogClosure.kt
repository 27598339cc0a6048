/*
 * Closes the payment settings screen's error dialog by running an Orbit reduce on the current
 * screen state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PaymentSettingsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) {
        // Only errorDialogState changes; copy carries every other field of the state over as it
        // is.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
