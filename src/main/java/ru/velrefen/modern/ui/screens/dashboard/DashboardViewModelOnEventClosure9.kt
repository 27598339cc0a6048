/*
 * Orbit intent body that changes no dashboard state and only posts the NavigateToProfile side
 * effect for the screen to handle as navigation.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DashboardViewModelOnEventClosure9 :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.postSideEffect(DashboardSideEffect.NavigateToProfile)
    }
}
