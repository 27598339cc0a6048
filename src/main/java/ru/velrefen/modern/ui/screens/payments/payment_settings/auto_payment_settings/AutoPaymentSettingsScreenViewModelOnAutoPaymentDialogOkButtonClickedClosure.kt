/*
 * Reacts to the OK button of the auto payment dialog by updating the screen state in a single
 * Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.loading.loadingforeground.LoadingForegroundState

internal class AutoPaymentSettingsScreenViewModelOnAutoPaymentDialogOkButtonClickedClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        // Both arguments are positional, so they bind to the first two parameters of the state's
        // copy; reordering those parameters changes or breaks this call.
        syntax.reduce {
            // Shows the loading foreground and hides the auto payment dialog
            state.copy(
                LoadingForegroundState.Visible,
                DialogState.Gone
            )
        }
    }
}
