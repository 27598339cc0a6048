/*
 * Holds only the route name of the cameras screen; it declares no argument keys.
 */
package ru.velrefen.modern.ui.navigation

object CamerasScreen : BaseRouteParams {
    override val ROUTE = "CamerasScreen"
}
