/*
 * Orbit suspend block that sets the payments screen's services summary fragment from a flag fixed
 * at construction: either a loaded one-entry list typed SPLIT_INVOICE, or Gone.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

class PaymentsScreenViewModelRefreshSummaryFragmentsOnServicesTabClosure(
    private val needShowBillsSummary: Boolean,
    private val model: PaymentsScreenViewModel
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>
    ) {
        syntax.reduce {
            // Only servicesSummaryFragmentState changes. The sum is read from the view model when
            // reduce runs: a cached sum of 150.0 gives -150.0, and no cached payment gives -0.0.
            state.copy(
                servicesSummaryFragmentState =
                if (needShowBillsSummary) {
                    // The split payment is shown as a negative summary entry
                    SummaryPaymentsState.Loaded(
                        listOf(
                            AccountPaymentStatus(
                                sum = -(model.cachedBillsSplitPayment?.sum ?: 0.0),
                                type = "SPLIT_INVOICE"
                            )
                        )
                    )
                } else {
                    SummaryPaymentsState.Gone
                },
            )
        }
    }
}
