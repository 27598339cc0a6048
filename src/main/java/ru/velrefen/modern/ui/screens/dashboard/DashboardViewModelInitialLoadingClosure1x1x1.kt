/*
 * Stateless reducer, shaped as an Orbit reduce block, that returns the current dashboard state
 * with isLoading set to false.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DashboardViewModelInitialLoadingClosure1x1x1 : (SimpleContext<DashboardState>) -> DashboardState {
    override fun invoke(context: SimpleContext<DashboardState>) = with(context) {
        state.copy(
            isLoading = false
        )
    }
}
