/*
 * Route name only; the string is Services, which differs from the object name.
 */
package ru.velrefen.modern.ui.navigation

object ServicesRoute : BaseRouteParams {

    override val ROUTE: String = "Services"

}
