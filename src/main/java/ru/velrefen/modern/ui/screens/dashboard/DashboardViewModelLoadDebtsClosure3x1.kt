/*
 * A reducer function that copies the current dashboard state with hasDebts set true, leaving all
 * other fields unchanged.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DashboardViewModelLoadDebtsClosure3x1 : (SimpleContext<DashboardState>) -> DashboardState {
    override fun invoke(context: SimpleContext<DashboardState>): DashboardState = context.state.copy(
        hasDebts = true
    )
}
