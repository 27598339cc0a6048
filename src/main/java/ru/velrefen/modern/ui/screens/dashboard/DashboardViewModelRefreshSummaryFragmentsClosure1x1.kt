/*
 * A plain state reducer that picks the summary payments section from the view model's
 * cachedDebtsList.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

internal class DashboardViewModelRefreshSummaryFragmentsClosure1x1(
    private val model: DashboardViewModel
) : (SimpleContext<DashboardState>) -> DashboardState {

    /**
     * A null or empty cache gives Gone. For example, an empty list yields Gone, while a one-item
     * list yields Loaded holding that list.
     */
    override fun invoke(context: SimpleContext<DashboardState>): DashboardState = context.state.copy(
        summaryPaymentsState =
            if (model.cachedDebtsList.isNullOrEmpty())
                SummaryPaymentsState.Gone
            else
                SummaryPaymentsState.Loaded(model.cachedDebtsList)
    )

}
