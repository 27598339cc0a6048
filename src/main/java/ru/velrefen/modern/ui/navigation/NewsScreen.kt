/*
 * Route name for the news list screen, which takes no arguments.
 */
package ru.velrefen.modern.ui.navigation

object NewsScreen : BaseRouteParams {

    override val ROUTE: String = "NewsScreen"
}
