/*
 * Orbit intent body for a click on the advertising label. It passes the advertiser and erid
 * captured at construction into a DashboardViewModelOnAdvertisingLabelClickClosure1x1 and hands
 * that to reduce, which builds the next dashboard state from it.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelOnAdvertisingLabelClickClosure(
    private val advertiser: String,
    private val erid: String
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce(
            DashboardViewModelOnAdvertisingLabelClickClosure1x1(
                advertiser,
                erid
            )
        )
    }
}
