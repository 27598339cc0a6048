/*
 * Declares only the route string for this destination, with no keys.
 */
package ru.velrefen.modern.ui.navigation

object SecondFactorAuthSettings : BaseRouteParams {
    override val ROUTE: String = "SecondFactorAuthSettings"
}
