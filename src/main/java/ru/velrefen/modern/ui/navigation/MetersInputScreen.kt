/*
 * Route name and meter id argument key for the meter reading input screen.
 */
package ru.velrefen.modern.ui.navigation

object MetersInputScreen : BaseRouteParams {
    override val ROUTE = "MetersInputScreen"
    const val METER_ID = "meterId"
}
