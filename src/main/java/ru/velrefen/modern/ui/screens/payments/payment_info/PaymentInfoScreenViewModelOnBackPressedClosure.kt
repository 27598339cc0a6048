/*
 * Posts the BackPressed side effect through the given Orbit syntax and changes no screen state;
 * the closure holds no fields, so it needs no input.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentInfoScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.postSideEffect(sideEffect = PaymentInfoScreenSideEffect.BackPressed)
    }
}
