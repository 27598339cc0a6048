/*
 * Turns a Boolean callback into a SetEmptyFragment event tagged ADVERTS_FRAGMENT. True and false
 * send the same event.
 */
package ru.velrefen.modern.ui.screens.dashboard

internal class DashboardScreenDashboardClosure1x5x3x1(
    private val onEvent: (DashboardScreenEvent) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onEvent.invoke(DashboardScreenEvent.SetEmptyFragment(EmptyDashboardScreenFragment.ADVERTS_FRAGMENT))
    }
}
