/*
 * Holds only the route name of the house info screen; it declares no argument keys.
 */
package ru.velrefen.modern.ui.navigation

object HouseInfo : BaseRouteParams {
    override val ROUTE = "HouseInfo"
}
