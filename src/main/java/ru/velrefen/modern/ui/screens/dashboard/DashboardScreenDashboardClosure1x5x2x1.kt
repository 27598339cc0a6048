/*
 * Adapts a no-argument callback so that it sends OpenAllAdvertsScreen to the dashboard event
 * handler.
 */
package ru.velrefen.modern.ui.screens.dashboard

internal class DashboardScreenDashboardClosure1x5x2x1(
    private val onEvent: (DashboardScreenEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onEvent.invoke(DashboardScreenEvent.OpenAllAdvertsScreen)
    }
}
