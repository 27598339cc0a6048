/*
 * Hides the dashboard's payment summary by setting its state to Gone in one Orbit reduce, and
 * copies every other dashboard field unchanged from the current state.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

internal class DashboardViewModelLoadDebtsClosure5 : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            state.copy(
                summaryPaymentsState = SummaryPaymentsState.Gone,
            )
        }
    }
}
