/*
 * Route name and argument keys for the payment settings screen.
 */
package ru.velrefen.modern.ui.navigation

object PaymentSettingsScreen : BaseRouteParams {
    const val PAYMENT_INFO = "paymentInfo"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"

    override val ROUTE: String = "PaymentSettingsScreen"
}
