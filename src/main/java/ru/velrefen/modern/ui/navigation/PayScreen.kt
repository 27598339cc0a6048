/*
 * Route name and argument keys for the pay screen.
 */
package ru.velrefen.modern.ui.navigation

object PayScreen : BaseRouteParams {
    const val PAYMENT_INFO = "paymentInfo"
    const val INVOICE = "invoice"
    const val ALL_DEBTS_REPAIR = "allDebtsRepair"
    const val AUTO_PAYMENT = "autoPayment"
    /**
     * Its key value is "configurationItem", unlike the "configurationItemId" used by other
     * screens, so the keys are not interchangeable.
     */
    const val CONFIGURATION_ITEM_ID = "configurationItem"
    const val TERMINAL_COMMISSION = "terminal_commission"

    override val ROUTE: String = "PayScreen"
}
