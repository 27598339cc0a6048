/*
 * Posts one side effect that navigates to the services screen for the configuration item id given
 * at construction.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentsScreenViewModelOnToServicesButtonClickClosure(
    private val configurationItemId: Long
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        // The id is non-null here, so the event is always posted.
        syntax.postSideEffect(PaymentsScreenSideEffect.NavigateToServicesScreenSideEffect(configurationItemId))
    }
}
