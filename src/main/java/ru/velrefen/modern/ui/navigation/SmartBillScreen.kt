/*
 * Route name plus key strings paymentInfo and configurationItemId, same values as ReceiptsScreen.
 */
package ru.velrefen.modern.ui.navigation

object SmartBillScreen : BaseRouteParams {

    override val ROUTE: String = "SmartBillScreen"

    const val PAYMENT_INFO = "paymentInfo"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"
}
