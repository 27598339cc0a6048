/*
 * Route name and email argument key for the email screen.
 */
package ru.velrefen.modern.ui.navigation

object EmailScreen : BaseRouteParams {
    override val ROUTE: String = "EmailScreen"
    const val EMAIL = "email"
}
