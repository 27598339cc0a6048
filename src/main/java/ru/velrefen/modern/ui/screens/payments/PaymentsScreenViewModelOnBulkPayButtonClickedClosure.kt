/*
 * Changes no state; it posts a one-off NavigateToPayScreen side effect carrying the captured
 * payment info, configuration item id and terminal commission.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentsScreenViewModelOnBulkPayButtonClickedClosure(
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?,
    private val terminalCommission: ClientTerminal?
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        // Both nullable values are passed on as they are, and the commission is passed by name.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPayScreen(
                paymentInfo,
                configurationItemId,
                terminalCommission = terminalCommission
            )
        )
    }
}
