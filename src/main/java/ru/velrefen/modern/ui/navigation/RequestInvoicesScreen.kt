/*
 * Route name plus key strings requestId and configurationItemId for this destination.
 */
package ru.velrefen.modern.ui.navigation

object RequestInvoicesScreen : BaseRouteParams {
    override val ROUTE: String = "RequestInvoicesScreen"

    const val REQUEST_ID = "requestId"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"
}
