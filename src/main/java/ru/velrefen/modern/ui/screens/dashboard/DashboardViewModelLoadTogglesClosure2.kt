/*
 * Replaces the dashboard's intercom services state with a value computed before this closure was
 * built, and applies it through one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.dashboard.components.IntercomServicesState

internal class DashboardViewModelLoadTogglesClosure2(
    private val newSmartHouseState: IntercomServicesState,
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            state.copy(
                intercomServicesState = newSmartHouseState,
            )
        }
    }
}
