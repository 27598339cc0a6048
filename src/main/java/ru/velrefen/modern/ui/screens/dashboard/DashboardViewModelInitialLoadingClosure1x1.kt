/*
 * A suspend Orbit intent block that updates dashboard state once, handing the reusable reducer
 * object DashboardViewModelInitialLoadingClosure1x1x1 to reduce.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelInitialLoadingClosure1x1 :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce(DashboardViewModelInitialLoadingClosure1x1x1)
    }
}
