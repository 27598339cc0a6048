/*
 * Orbit intent body that opens advert details by posting a side effect carrying the news id and
 * uuid. It reads both values from the event captured at construction.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DashboardViewModelOnEventClosure4(
    private val event: DashboardScreenEvent
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // Both casts throw ClassCastException unless the stored event is
        // DashboardScreenEvent.OpenAdvertDetailsScreen, so this must only be built from that event
        // type.
        syntax.postSideEffect(
            sideEffect = DashboardSideEffect.OpenAdvertDetailsScreenSideEffect(
                (event as DashboardScreenEvent.OpenAdvertDetailsScreen).newsId,
                (event as DashboardScreenEvent.OpenAdvertDetailsScreen).newUuid
            )
        )
    }
}
