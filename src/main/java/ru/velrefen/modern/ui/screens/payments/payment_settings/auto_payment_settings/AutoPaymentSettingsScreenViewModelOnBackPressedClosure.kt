/*
 * Handles a back press by emitting the BackPressed side effect and leaving the state as it is, so
 * whatever observes side effects decides what happens next.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class AutoPaymentSettingsScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        syntax.postSideEffect(AutoPaymentSettingsScreenSideEffect.BackPressed)
    }
}
