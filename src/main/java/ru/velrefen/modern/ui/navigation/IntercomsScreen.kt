/*
 * Holds only the route name of the intercoms screen; it declares no argument keys.
 */
package ru.velrefen.modern.ui.navigation

object IntercomsScreen : BaseRouteParams {
    override val ROUTE: String = "IntercomsScreen"
}
