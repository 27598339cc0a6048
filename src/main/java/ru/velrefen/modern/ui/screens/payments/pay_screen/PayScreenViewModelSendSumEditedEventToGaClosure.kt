/*
 * Suspend lambda for an Orbit intent that sends one SendSumEditedToGa side effect with the
 * description string resource id given at construction. State is not touched.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PayScreenViewModelSendSumEditedEventToGaClosure(private val descriptionResId: Int) :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(operatorSyntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // The resource id is passed on as it is, and it is not resolved to text here.
        operatorSyntax.postSideEffect(PayScreenSideEffect.SendSumEditedToGa(descriptionResId))
    }
}
