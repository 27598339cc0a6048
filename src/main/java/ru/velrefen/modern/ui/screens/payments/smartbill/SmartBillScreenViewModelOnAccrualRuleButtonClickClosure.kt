/*
 * Handles the accrual rule button by posting a one-off navigation side effect that carries the
 * tariff id given at construction, and leaves the screen state untouched.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SmartBillScreenViewModelOnAccrualRuleButtonClickClosure(
    private val tariffId: Long
) : suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        syntax.postSideEffect(
            SmartBillScreenSideEffect.NavigateToAccrualRuleScreen(
                tariffId = tariffId
            )
        )
    }
}
