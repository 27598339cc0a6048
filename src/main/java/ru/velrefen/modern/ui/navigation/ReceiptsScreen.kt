/*
 * Route name plus key strings paymentInfo and configurationItemId for this destination.
 */
package ru.velrefen.modern.ui.navigation

object ReceiptsScreen : BaseRouteParams {

    override val ROUTE: String = "ReceiptsScreen"

    const val PAYMENT_INFO = "paymentInfo"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"

}
