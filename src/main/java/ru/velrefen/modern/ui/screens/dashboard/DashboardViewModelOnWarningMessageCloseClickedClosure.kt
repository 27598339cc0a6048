/*
 * A suspending Orbit block that closes the debtor warning by reducing the dashboard state to a
 * copy with isDebtorWarningShown set to false.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelOnWarningMessageCloseClickedClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            state.copy(
                isDebtorWarningShown = false
            )
        }
    }

}
