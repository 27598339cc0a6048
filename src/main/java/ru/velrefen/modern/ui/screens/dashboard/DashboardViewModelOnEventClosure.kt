/*
 * Orbit intent body that leaves dashboard state untouched and only posts the side effect asking
 * the screen to open the list of all payments.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DashboardViewModelOnEventClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // Side effects are one-shot events the screen collects; nothing is written to
        // DashboardState here.
        syntax.postSideEffect(
            sideEffect = DashboardSideEffect.OpenAllPaymentsScreenSideEffect,
        )
    }
}
