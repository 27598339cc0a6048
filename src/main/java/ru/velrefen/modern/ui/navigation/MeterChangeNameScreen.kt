/*
 * Route name and configuration item id argument key for renaming a meter.
 */
package ru.velrefen.modern.ui.navigation

object MeterChangeNameScreen : BaseRouteParams {
    override val ROUTE = "MeterChangeNameScreen"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
}
