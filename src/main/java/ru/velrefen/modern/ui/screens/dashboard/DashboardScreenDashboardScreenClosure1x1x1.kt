/*
 * Function object that, when invoked, sends OnProfileIconClick through the captured onEvent
 * callback.
 */
package ru.velrefen.modern.ui.screens.dashboard

internal class DashboardScreenDashboardScreenClosure1x1x1(private val onEvent: (DashboardScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardScreenEvent.OnProfileIconClick)
    }
}
