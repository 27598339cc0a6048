/*
 * Meter list route name; its configuration key value carries a screen-specific prefix.
 */
package ru.velrefen.modern.ui.navigation

object MeterListRoute : BaseRouteParams {

    override val ROUTE = "MeterListScreen"
    const val CONFIGURATION_ITEM_ID = "meterListScreen_ConfigurationItemId"
}
