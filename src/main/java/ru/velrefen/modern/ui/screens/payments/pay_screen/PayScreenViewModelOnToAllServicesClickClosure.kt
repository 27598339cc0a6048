/*
 * Suspend lambda for an Orbit intent that holds no data and only sends the
 * NavigateToServicesScreen side effect.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PayScreenViewModelOnToAllServicesClickClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(operatorSyntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // It posts a side effect and never reduces, so the screen state does not change.
        operatorSyntax.postSideEffect(PayScreenSideEffect.NavigateToServicesScreen)
    }
}
