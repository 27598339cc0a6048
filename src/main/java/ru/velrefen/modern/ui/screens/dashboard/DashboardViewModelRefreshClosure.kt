/*
 * A suspending Orbit block for a refresh. One reduce resets the popular services, user and summary
 * payments sections together, so no intermediate state mixes old and reset sections.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.dashboard.components.popular_services.PopularServicesState

internal class DashboardViewModelRefreshClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // Put the reloadable sections back into their loading state
        syntax.reduce {
            // UserState() takes its constructor defaults, while the other two sections use their
            // explicit Loading objects. copy keeps every field not named here, such as dialog and
            // warning flags.
            state.copy(
                popularServicesState = PopularServicesState.Loading,
                userState = UserState(),
                summaryPaymentsState = SummaryPaymentsState.Loading
            )
        }
    }

}
