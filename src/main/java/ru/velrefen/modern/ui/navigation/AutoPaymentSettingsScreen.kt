/*
 * Names the auto-payment settings route and the three argument keys sent along when navigating to
 * it.
 */
package ru.velrefen.modern.ui.navigation

object AutoPaymentSettingsScreen : BaseRouteParams {

    override val ROUTE = "AutoPaymentSettingsScreen"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val PAYMENT_INFO = "paymentInfo"
    const val CHECK_PAYMENT_RESULT = "checkPaymentResult"
}
