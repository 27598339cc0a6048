/*
 * Route name plus one key string, configurationItemId, for this settings destination.
 */
package ru.velrefen.modern.ui.navigation

object ReceiptReceiptsSettingsScreen : BaseRouteParams {

    override val ROUTE: String = "ReceiptReceiptsSettingsScreen"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"
}
