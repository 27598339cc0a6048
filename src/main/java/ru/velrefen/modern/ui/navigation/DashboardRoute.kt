/*
 * Dashboard route name plus six keys, each naming a refresh-needed flag for one screen.
 */
package ru.velrefen.modern.ui.navigation

object DashboardRoute : BaseRouteParams {

    override val ROUTE = "Dashboard"
    /**
     * Each value joins a screen name to the _RefreshNeeded suffix, so all six keys differ from one
     * another.
     */
    const val DASHBOARD_SHOULD_REFRESH = "Dashboard_RefreshNeeded"
    const val REQUESTS_SHOULD_REFRESH = "RequestsScreen_RefreshNeeded"
    const val METERS_SHOULD_REFRESH = "MeterListScreen_RefreshNeeded"
    const val PAYMENTS_SHOULD_REFRESH = "PaymentsScreen_RefreshNeeded"
    const val SERVICES_SHOULD_REFRESH = "ServicesScreen_RefreshNeeded"
    const val NEWS_SHOULD_REFRESH = "NewsScreen_RefreshNeeded"
}
