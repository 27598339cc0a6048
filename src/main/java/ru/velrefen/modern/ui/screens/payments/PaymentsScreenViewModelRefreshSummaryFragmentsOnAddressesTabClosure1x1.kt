/*
 * Builds a new screen state whose summary section shows the view model's cached debts or is
 * hidden. The rest of the state is copied unchanged.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

internal class PaymentsScreenViewModelRefreshSummaryFragmentsOnAddressesTabClosure1x1(
    private val viewModel: PaymentsScreenViewModel
) : (SimpleContext<PaymentsScreenState>) -> PaymentsScreenState {

    override fun invoke(context: SimpleContext<PaymentsScreenState>): PaymentsScreenState {
        val state = context.state
        // Example: a verified user with three cached debts gets Loaded with those three. An
        // unverified user, or a null or empty cache, gets Gone.
        return state.copy(
            summaryFragmentState = if (context.state.isUserVerified && !viewModel.cachedDebtsList.isNullOrEmpty()
            ) {
                // The condition above has already ruled out a null or empty list.
                SummaryPaymentsState.Loaded(viewModel.cachedDebtsList!!)
            } else SummaryPaymentsState.Gone
        )
    }
}
