/*
 * Wraps a single Orbit reduce step in a suspend function object and hands the actual state change
 * to the DashboardViewModelLoadDebtsClosure3x1 reducer.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelLoadDebtsClosure3 : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce(DashboardViewModelLoadDebtsClosure3x1)
    }
}
