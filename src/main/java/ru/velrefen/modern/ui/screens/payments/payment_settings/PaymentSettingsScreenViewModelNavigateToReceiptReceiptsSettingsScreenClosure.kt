/*
 * Sends the payment settings screen to its receipts settings screen by posting a one-off Orbit
 * side effect, without reading or reducing state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentSettingsScreenViewModelNavigateToReceiptReceiptsSettingsScreenClosure(
    private val configurationItemId: Long
) : suspend (SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>) {
        // The item id given at construction goes through unchanged as the navigation argument.
        syntax.postSideEffect(
            PaymentSettingScreenSideEffect.NavigateToReceiptsSettingsScreen(
                configurationItemId
            )
        )
    }
}
