/*
 * Route name only; the string is RequestsScreen, not the object's own name.
 */
package ru.velrefen.modern.ui.navigation

object RequestsRoute : BaseRouteParams {

    override val ROUTE: String = "RequestsScreen"

}
