/*
 * Suspend lambda for an Orbit intent that writes the voluntary insurance check flag and its
 * insurance sum into the screen state. It sends no side effect.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PayScreenViewModelSetInsuranceCheckerClosure(
    private val newValue: Boolean,
    private val insuranceSum: Double,
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(operatorSyntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // Both fields change in one reduce, so the new state never holds the new flag with the old
        // sum. All other fields are copied as they are.
        operatorSyntax.reduce {
            state.copy(
                voluntaryInsuranceInfoFragmentState = state.voluntaryInsuranceInfoFragmentState.copy(
                    isChecked = newValue,
                    insuranceSum = insuranceSum
                )
            )
        }
    }
}
