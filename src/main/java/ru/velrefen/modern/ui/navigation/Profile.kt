/*
 * Route name for the profile screen, which takes no arguments.
 */
package ru.velrefen.modern.ui.navigation

object Profile : BaseRouteParams {

    override val ROUTE: String = "Profile"
}
