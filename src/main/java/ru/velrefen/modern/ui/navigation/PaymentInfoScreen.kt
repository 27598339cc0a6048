/*
 * Route name and argument keys for the payment info screen.
 */
package ru.velrefen.modern.ui.navigation

object PaymentInfoScreen : BaseRouteParams {
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val PAYMENT_INFO = "paymentInfo"

    override val ROUTE: String = "PaymentInfoScreen"
}
