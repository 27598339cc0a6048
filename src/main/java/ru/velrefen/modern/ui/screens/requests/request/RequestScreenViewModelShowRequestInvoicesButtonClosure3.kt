/*
 * Closure run inside an Orbit intent that updates the debt warning and the invoices button
 * together in one reduce.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState

internal class RequestScreenViewModelShowRequestInvoicesButtonClosure3(
    private val debtWarningMessageState: WarningMessageState?,
    private val paymentWaitingInvoicesCount: Int,
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            // A null warning becomes Gone. The button shows only for a positive count, with the
            // count widened to Long as its badge, so 3 gives Visible with badge 3. A count of 0 or
            // below hides it.
            state.copy(
                debtWarningMessageState = debtWarningMessageState ?: WarningMessageState.Gone,
                requestInvoicesButtonState =  if(paymentWaitingInvoicesCount > 0) RequestInvoicesButtonState.Visible(badgeCounter = paymentWaitingInvoicesCount.toLong())
                else RequestInvoicesButtonState.Gone
            )
        }
    }
}
