/*
 * Holds only the route name of the phone second-factor confirmation screen; it declares no
 * argument keys.
 */
package ru.velrefen.modern.ui.navigation

object ConfirmPhoneSecondFactor : BaseRouteParams {
    override val ROUTE = "ConfirmPhoneSecondFactor"
}
