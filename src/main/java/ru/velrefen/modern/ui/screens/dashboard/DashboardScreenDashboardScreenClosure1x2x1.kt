/*
 * Function object that, when invoked, sends OnHouseInfoClick through the captured onEvent
 * callback.
 */
package ru.velrefen.modern.ui.screens.dashboard

internal class DashboardScreenDashboardScreenClosure1x2x1(private val onEvent: (DashboardScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardScreenEvent.OnHouseInfoClick)
    }
}
