/*
 * Marks the auto-payment status as failed by running one Orbit reduce when invoked with the
 * screen's SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState

internal class AutoPaymentSettingsScreenViewModelClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        // The copy keeps every other field of the current state unchanged, so only the status
        // fragment becomes Error.
        syntax.reduce {
            state.copy(
                autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Error
            )
        }
    }
}
