/*
 * Hides the services summary by setting its state to Gone, and leaves every other field of the
 * screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

internal class PaymentsScreenViewModelOnServicesFilterChipClickedClosure2 :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        // The reducer runs against the current state snapshot, so only this one field changes.
        syntax.reduce {
            state.copy(
                servicesSummaryFragmentState = SummaryPaymentsState.Gone
            )
        }
    }
}
