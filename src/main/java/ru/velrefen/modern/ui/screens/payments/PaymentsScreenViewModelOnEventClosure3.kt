/*
 * When run, posts one side effect that opens the receipts settings for the configuration item
 * carried by the stored event. Nothing else is read or changed.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentsScreenViewModelOnEventClosure3(private val event: PaymentsScreenEvent) :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToReceiptsSettingsScreen(
                configurationItemId = (event as PaymentsScreenEvent.OnReceiptsSettingsButtonClick).configurationItemId,
            )
        )
    }
}
