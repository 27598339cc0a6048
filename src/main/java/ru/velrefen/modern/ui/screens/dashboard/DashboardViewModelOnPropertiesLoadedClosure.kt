/*
 * A suspending Orbit block that reduces the dashboard state with a
 * DashboardViewModelOnPropertiesLoadedClosure1x1 reducer, which is given the captured
 * isHouseInfoIconVisible flag.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelOnPropertiesLoadedClosure(
    private val isHouseInfoIconVisible: Boolean
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // The flag is fixed at construction, so every run of one instance reduces with the same
        // value.
        syntax.reduce(DashboardViewModelOnPropertiesLoadedClosure1x1(isHouseInfoIconVisible))
    }

}
