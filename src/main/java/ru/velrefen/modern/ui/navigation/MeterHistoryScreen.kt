/*
 * Route name and meter id argument key for the meter history screen.
 */
package ru.velrefen.modern.ui.navigation

object MeterHistoryScreen : BaseRouteParams {
    override val ROUTE = "MeterHistoryScreen"
    const val METER_ID = "meterId"
}
