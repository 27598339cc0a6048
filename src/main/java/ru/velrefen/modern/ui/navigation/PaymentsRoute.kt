/*
 * Route name for the payments screen and the argument key for its initial tab.
 */
package ru.velrefen.modern.ui.navigation

object PaymentsRoute : BaseRouteParams {
    const val START_TAB_SERVICE = "PaymentsScreen_InitialTab"

    override val ROUTE: String = "PaymentsScreen"
}
