/*
 * Route name for the new property screen, which takes no argument keys.
 */
package ru.velrefen.modern.ui.navigation

object NewPropertyScreen : BaseRouteParams {

    override val ROUTE: String = "NewPropertyScreen"
}
