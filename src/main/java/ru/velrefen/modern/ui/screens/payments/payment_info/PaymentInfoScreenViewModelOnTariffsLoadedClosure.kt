/*
 * Suspending Orbit intent body that runs one state reduction, handing Orbit the ready-made reducer
 * PaymentInfoScreenViewModelOnTariffsLoadedClosure1x1; nothing captured here feeds that update.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PaymentInfoScreenViewModelOnTariffsLoadedClosure :
    suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.reduce(PaymentInfoScreenViewModelOnTariffsLoadedClosure1x1)
    }
}
