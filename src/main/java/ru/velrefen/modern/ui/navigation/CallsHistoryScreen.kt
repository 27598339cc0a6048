/*
 * Route name and intercom name argument key for the calls history screen.
 */
package ru.velrefen.modern.ui.navigation

object CallsHistoryScreen : BaseRouteParams {
    override val ROUTE: String = "CallsHistoryScreen"
    const val INTERCOM_NAME = "intercom_name"
}
