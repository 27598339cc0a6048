/*
 * Holds no data. When run, it posts the QR scan navigation side effect and nothing else, so every
 * instance behaves the same.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentsScreenViewModelOnQrButtonClickClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToQrScanScreen
        )
    }
}
