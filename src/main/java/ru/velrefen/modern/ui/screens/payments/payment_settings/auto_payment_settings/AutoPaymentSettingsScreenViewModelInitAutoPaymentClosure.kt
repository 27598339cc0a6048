/*
 * Runs one Orbit state reduction for the auto payment settings screen, packaged as a suspend
 * function object over SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AutoPaymentSettingsScreenViewModelInitAutoPaymentClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        // The new state comes entirely from the reducer object passed here.
        syntax.reduce(AutoPaymentSettingsScreenViewModelInitAutoPaymentClosure1x1)
    }
}
