/*
 * Route name for the notifications settings screen, which takes no arguments.
 */
package ru.velrefen.modern.ui.navigation

object NotificationsSettings : BaseRouteParams {

    override val ROUTE: String = "NotificationsSettings"
}
