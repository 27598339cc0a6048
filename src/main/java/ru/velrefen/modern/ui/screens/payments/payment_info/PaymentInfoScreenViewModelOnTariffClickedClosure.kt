/*
 * Turns a tariff selection into a NavigateToTariffDescriptionScreen side effect carrying that
 * tariff id, posted through the Orbit syntax without touching screen state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentInfoScreenViewModelOnTariffClickedClosure(
    private val tariffId: Long
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = PaymentInfoScreenSideEffect.NavigateToTariffDescriptionScreen(
                tariffId = tariffId
            )
        )
    }
}
