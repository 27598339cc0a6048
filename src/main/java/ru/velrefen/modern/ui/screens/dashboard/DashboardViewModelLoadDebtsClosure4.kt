/*
 * Turns the view model's cached debt list into the dashboard's payment summary state inside one
 * Orbit reduce, reading the cache when the reducer runs rather than when the closure is built.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

internal class DashboardViewModelLoadDebtsClosure4(
    private val viewModel: DashboardViewModel,
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            // An empty debt list hides the summary; otherwise the cached list is shown
            if (viewModel.cachedDebtsList?.isEmpty() == true) {
                state.copy(
                    summaryPaymentsState = SummaryPaymentsState.Gone,
                )
            } else {
                state.copy(
                    summaryPaymentsState = SummaryPaymentsState.Loaded(
                        viewModel.cachedDebtsList,
                    ),
                )
            }
        }
    }
}
