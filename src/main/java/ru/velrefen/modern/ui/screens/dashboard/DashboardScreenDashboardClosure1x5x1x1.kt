/*
 * Forwards an advert click as OpenAdvertDetailsScreen, passing the advert id before the source.
 */
package ru.velrefen.modern.ui.screens.dashboard

internal class DashboardScreenDashboardClosure1x5x1x1(
    private val onEvent: (DashboardScreenEvent) -> Unit
) : (String?, Long?) -> Unit {

    override fun invoke(source: String?, advertId: Long?) {
        // A null id sends no event.
        if (advertId == null) return
        onEvent.invoke(
            DashboardScreenEvent.OpenAdvertDetailsScreen(
                advertId,
                source
            )
        )
    }
}
